/*
 * Turns an essay-correction result into one plain-text report. For each sentence feedback it
 * appends a block holding the sentence number, the raw sentence and the corrected sentence.
 * Optional sections follow for the reason, the grammar errors and the synonyms, and each section
 * is left out when its source is blank or empty.
 */
package com.ll.module_english_assignments.mapper

import com.ll.module_youdao_api.model.EssayFeedback

object EssayMapper {
    /**
     * Called as EssayMapper(feedback). It returns an empty string when sentsFeedback is empty, and
     * every sentence block starts with a newline.
     */
    operator fun invoke(essayFeedback: EssayFeedback): String {
        var str = ""
        essayFeedback.sentsFeedback.forEach { sentFeedBack ->
            val sentIndex = sentFeedBack.sentId + 1
            val rawSent = sentFeedBack.rawSent
            val correctedSent = sentFeedBack.correctedSent
            var sentFeedback = ""
            if (sentFeedBack.sentFeedback.isNotBlank()) {
                sentFeedback = "错误原因:${sentFeedBack.sentFeedback}\n"
            }
            var grammarErrors = ""
            // Errors are listed only when the flag is set and at least one position entry exists.
            // The header is prepended after the loop, so it appears once above all error lines.
            if (sentFeedBack.isContainGrammarError && sentFeedBack.errorPosInfos.isNotEmpty()) {
                sentFeedBack.errorPosInfos.forEach { error ->
                    val orgChunk = error.orgChunk
                    val errorTypeTitle = error.errorTypeTitle
                    val detailReason = error.detailReason
                    val detailRight = error.errBaseInfo
                    val knowledgeExp = error.knowledgeExp
                    var exampleCases = ""
                    // Example cases get one shared header, then one line each, placed after the
                    // error line they belong to.
                    if (error.exampleCases.isNotEmpty()) {
                        exampleCases = "所有例句:\n"
                        error.exampleCases.forEach { exampleCase ->
                            exampleCases =
                                exampleCases + "例句:${exampleCase.right},例句翻译:${exampleCase.rightTranslate},原句:${exampleCase.error}\n"
                        }
                    }
                    grammarErrors =
                        grammarErrors + "发生错误的内容:$orgChunk,错误原因:$errorTypeTitle,${detailReason},${detailRight},${knowledgeExp}\n${exampleCases}"
                }
                grammarErrors = "本句话中所有的语法错误:\n${grammarErrors}"
            }
            var synInfo = ""
            if (sentFeedBack.synInfo.isNotEmpty()) {
                synInfo = "同义词推荐:\n"
                sentFeedBack.synInfo.forEach { synInfo2 ->
                    val sourcePos = synInfo2.sourcePos
                    val synType = synInfo2.synType
                    val sourceTran = synInfo2.sourceTran
                    // tags, cores and targets are lists, so the templates below print them through
                    // List.toString, brackets included. targets is a list of lists and prints
                    // nested brackets.
                    val tags = synInfo2.tagList.map { "$it," }
                    val cores = synInfo2.source.map { "${it.word}," }
                    val targets = synInfo2.target.map { targetList ->
                        targetList.map {
                            "${it.word},解释:${it.tran} \n"
                        }
                    }
                    synInfo =
                        synInfo + "词性:$sourcePos,类型:$synType,解释:$sourceTran,${tags}\n核心词:$cores\n候选词:$targets"
                }
            }
            // Empty sections add nothing, so a sentence with no findings yields only its number,
            // raw and corrected lines.
            str += "\n第${sentIndex}句\n原句:$rawSent\n修正后的结果:$correctedSent\n$sentFeedback$grammarErrors$synInfo"
        }
        return str
    }
}
