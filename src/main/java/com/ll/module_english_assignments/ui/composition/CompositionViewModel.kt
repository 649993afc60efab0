/*
 * Sends an essay to the YouDao writing-correction service, saves the correction locally and opens
 * the result screen. getResult publishes a loading state, waits for the repository call, launches
 * insertCorrect, then navigates on the main thread. A null response instead leaves a non-loading
 * state carrying a message.
 */
package com.ll.module_english_assignments.ui.composition

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.ll.module_english_assignments.model.Grade
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.room.AssignmentDB
import com.ll.module_english_assignments.room.correct.Correct
import com.ll.module_english_assignments.state.LoadingState
import com.ll.module_youdao_api.data.YouDaoRepository
import com.ll.module_youdao_api.model.CorrectWritingText
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompositionViewModel : ViewModel() {
    /**
     * Composables that read loadingState recompose on each setLoadingState call, because reads go
     * through this Compose state.
     */
    private val loadingStateHolder: MutableState<LoadingState> = mutableStateOf(LoadingState())
    val loadingState: LoadingState
        get() = loadingStateHolder.value
    private val format =  DateTimeFormatter.ofPattern("yyyy.MM.dd")

    /**
     * The grade title, including the default, is mapped through Grade.getGradeByTitle before the
     * request is sent.
     */
    fun getResult(composition: String, grade:String="通用", navController: NavHostController) =  viewModelScope.launch(Dispatchers.Default) {
        setLoadingState(LoadingState(true, "正在处理中..."))
        val result = YouDaoRepository.postCorrectWritingText(composition,Grade.getGradeByTitle(grade).grade)
        if (result != null){
            insertCorrect(result)
            setLoadingState(LoadingState())
            withContext(Dispatchers.Main){
                val  navGraph = navController.graph
                // The destination is found by route but navigated to by id so the result can
                // travel in a bundle; if no node matches, nothing happens.
                navGraph.findNode(route = AssistantRoute.CompositionResult.route)?.let {
                    navController.navigate(it.id, bundleOf("CorrectWritingText" to result))
                }
            }

        }else{
            setLoadingState(LoadingState(false, "请输入英语作文内容"))
        }
    }
    /**
     * This runs as its own IO coroutine that getResult does not wait for, so navigation can start
     * before the insert finishes. The score is stored as text, so totalScore 18 and fullScore 25
     * give "18/25".
     */
    fun insertCorrect(result: CorrectWritingText) = viewModelScope.launch(Dispatchers.IO){
        AssignmentDB.instance.dao().insertCorrect(
            Correct(result.rawEssay, "${result.totalScore}/${result.fullScore}",LocalDate.now().format(format),result)
        )
    }

    private fun setLoadingState(loadingState:LoadingState){
        loadingStateHolder.value =loadingState
    }
}
