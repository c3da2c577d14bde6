/** Example: applies a DARO plugin to an Android app project in a folder and prints what each variant gets. */
package droom.daro.example

import com.android.build.api.dsl.ApplicationExtension
import com.android.build.api.variant.ApplicationAndroidComponentsExtension
import com.android.build.api.variant.ApplicationVariant
import org.codehaus.groovy.runtime.InvokerHelper
import org.gradle.api.Project
import org.gradle.api.internal.project.ProjectInternal
import org.gradle.testfixtures.ProjectBuilder
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlin.system.exitProcess

/** Applies `com.android.application` and the plugin [id] in [dir], evaluates the project and returns its variants. */
fun evaluate(dir: File, id: String): Pair<Project, List<ApplicationVariant>> {
    // The temporary Gradle user home keeps runs apart. The cast to ProjectInternal gives access to
    // the lifecycle state and the evaluation broadcaster used below.
    val project = ProjectBuilder.builder().withProjectDir(dir)
        .withGradleUserHomeDir(createTempDirectory().toFile()).build() as ProjectInternal
    // This must come before configure, because ApplicationExtension exists only once the Android
    // plugin is applied.
    project.pluginManager.apply("com.android.application")
    project.extensions.configure(ApplicationExtension::class.java) {
        it.namespace = "droom.daro.example"
        it.compileSdk = 34
        it.buildFeatures.buildConfig = true
    }
    // The DARO plugin goes after the Android plugin because its apply calls getByType for the
    // Android components extension.
    project.pluginManager.apply(id)
    val variants = mutableListOf<ApplicationVariant>()
    // onVariants callbacks run only when the project is evaluated, so the list stays empty until
    // the afterEvaluate broadcast below.
    project.extensions.getByType(ApplicationAndroidComponentsExtension::class.java).onVariants { variants += it }
    // ProjectBuilder never evaluates a project, so the state is stepped through by hand. The
    // Android plugin creates variants on afterEvaluate, which is when both plugins' onVariants
    // actions fire.
    val state = project.state
    state.toBeforeEvaluate()
    state.toEvaluate()
    state.toAfterEvaluate()
    project.projectEvaluationBroadcaster.afterEvaluate(project, state)
    state.configured()
    return project to variants
}

/** Arguments: the plugin type (`a` or `m`) and the app folder. */
fun main(args: Array<String>) {
    // args[0] picks the plugin id, so "a" gives droom.daro.a.
    val (project, variants) = evaluate(File(args[1]).absoluteFile, "droom.daro.${args[0]}")
    for (variant in variants) {
        println("${variant.name} manifestPlaceholders: ${variant.manifestPlaceholders.get()}")
        // Only each field's value string is printed, without its type or comment.
        println("${variant.name} buildConfigFields: ${variant.buildConfigFields.get().mapValues { it.value.value }}")
    }
    // findByName gives null unless the AppLovin plugin was applied, so the line prints only for
    // plugins that apply it.
    project.extensions.findByName("applovin")?.let { println("applovin apiKey: ${InvokerHelper.getProperty(it, "apiKey")}") }
    // Gradle leaves a non-daemon thread running.
    exitProcess(0)
}
