/*
 * Defines the navigation destinations of the assignments module as singletons, and each one's
 * route string is its own object name.
 */
package com.ll.module_english_assignments.route

sealed class AssistantRoute(val route: String) {
    data object Main : AssistantRoute("Main")
    data object Composition : AssistantRoute("Composition")
    data object CompositionDetail : AssistantRoute("CompositionDetail")
    data object CompositionResult : AssistantRoute("CompositionResult")
    data object Photo : AssistantRoute("Photo")
    data object ProcessPhoto : AssistantRoute("ProcessPhoto")
}
