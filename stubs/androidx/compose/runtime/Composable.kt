// Stand-in for Compose's runtime annotation: a composable here is a plain function that records nodes.
package androidx.compose.runtime

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER)
annotation class Composable
