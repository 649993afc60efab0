/*
 * Sets up the assistant's navigation graph: a NavHost filling the screen, starting at the main
 * destination, maps each AssistantRoute to its screen and passes the same controller to every
 * screen. The photo-processing destination takes an optional uri query argument. The two
 * composition-review destinations pull a serialized CorrectWritingText from the entry's arguments
 * before drawing anything.
 */
package com.ll.module_english_assignments.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.ll.module_english_assignments.route.AssistantRoute
import com.ll.module_english_assignments.ui.composition.CompositionDetailScreen
import com.ll.module_english_assignments.ui.composition.CompositionResultScreen
import com.ll.module_english_assignments.ui.composition.CompositionScreen
import com.ll.module_english_assignments.ui.main.MainScreen
import com.ll.module_english_assignments.ui.photo.PhotoScreen
import com.ll.module_english_assignments.ui.photo.ProcessPhotoScreen
import com.ll.module_youdao_api.model.CorrectWritingText

@Composable
fun AssistantScreen(){
    // Remembered so that the back stack survives recomposition; each screen gets this one
    // controller and navigates through it.
    val navController = rememberNavController()
    Box(modifier = Modifier.fillMaxSize()){
        NavHost(navController = navController, startDestination = AssistantRoute.Main.route) {
            composable(route = AssistantRoute.Main.route) {
                MainScreen(navController)
            }
            composable(AssistantRoute.Photo.route) {
                PhotoScreen(navController)
            }
            composable(route =  AssistantRoute.ProcessPhoto.route + "?uri={uri}",
                arguments = listOf(navArgument("uri") { defaultValue = "" })) {
                val uriString = it.arguments?.getString("uri") ?: ""
                // Uri.parse does not return null, so an empty string still gives
                // ProcessPhotoScreen an empty Uri rather than null.
                val uri = Uri.parse(uriString)

                ProcessPhotoScreen(uri, navController)
            }
            composable(route = AssistantRoute.Composition.route) {
                // Falls back to an empty string when there is no arguments bundle or no
                // composition entry in it.
                val q = it.arguments?.getString("composition") ?: ""
                CompositionScreen(q, navController)
            }
            // Nothing is shown when no CorrectWritingText was passed
            composable(route = AssistantRoute.CompositionResult.route) {
                val result = it.arguments?.getSerializable("CorrectWritingText") as? CorrectWritingText ?: return@composable

                CompositionResultScreen(result, navController)
            }
            composable(route = AssistantRoute.CompositionDetail.route) {
                // The as? cast turns a missing or differently typed value into null, and the elvis
                // return then leaves this destination empty, as with the result route.
                val result = it.arguments?.getSerializable("CorrectWritingText") as? CorrectWritingText ?: return@composable

                CompositionDetailScreen(result, navController)
            }
        }
    }
}
