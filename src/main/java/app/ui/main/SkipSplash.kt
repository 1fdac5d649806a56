/*
 * Runtime-visible marker annotation that can be placed on classes.
 */
package app.ui.main

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class SkipSplash
