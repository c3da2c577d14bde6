/*
 * Runs the a and m plugins end to end through evaluate, either on the checked-in example folder or
 * on a temp folder holding a minimal config. Each test checks what landed on every variant's
 * manifest placeholders and BuildConfig fields, and whether the AppLovin review plugin was applied
 * with its key.
 */
package droom.daro

import com.android.build.gradle.AppExtension
import droom.daro.example.evaluate
import droom.daro.util.putManifestPlaceholder
import org.codehaus.groovy.runtime.InvokerHelper
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class DaroPluginTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun `a plugin puts store, AppLovin and APS values on every variant`() {
        // The relative path resolves against the working directory, so this test must run from the
        // module root.
        val (project, variants) = evaluate(File("example"), "droom.daro.a")
        assertEquals(listOf("debug", "release"), variants.map { it.name })
        for (variant in variants) {
            assertEquals(
                mapOf(
                    "admobId" to "ca-app-pub-1~2",
                    "PLAYSTORE_URL" to "https://play.google.com/store/apps/details?id=droom.daro.example",
                    "APPLOVIN_KEY" to "sdk-key"
                ),
                variant.manifestPlaceholders.get()
            )
            assertEquals(
                mapOf(
                    "APS_APP_ID" to "\"aps-app\"",
                    "APS_SLOT_UUID_BANNER" to "\"uuid-banner\"",
                    "APS_SLOT_UUID_INTERSTITIAL" to "\"uuid-interstitial\""
                ),
                variant.buildConfigFields.get().mapValues { it.value.value }
            )
        }
        // The a plugin never applies the review plugin.
        assertFalse(project.pluginManager.hasPlugin("applovin-quality-service"))
    }

    @Test
    fun `m plugin without optional keys puts an empty Smaato ID, no APS field and the review key`() {
        // The optional Smaato ID and APS values are left out, to show how the m plugin handles
        // their absence.
        tmp.root.resolve("daro-config.json").writeText(
            """{"appKey":"app","storeUrl":"store","admobKey":"admob","applovinSdkKey":"sdk","applovinAdReviewKey":"review"}"""
        )
        val (project, variants) = evaluate(tmp.root, "droom.daro.m")
        assertEquals(2, variants.size)
        for (variant in variants) {
            assertEquals(
                mapOf("admobId" to "admob", "SMAATO_PUBLISHER_ID" to "", "APPLOVIN_KEY" to "sdk"),
                variant.manifestPlaceholders.get()
            )
            // With no APS values, no BuildConfig field is added at all.
            assertEquals(emptyMap(), variant.buildConfigFields.get())
        }
        assertEquals("review", InvokerHelper.getProperty(project.extensions.getByName("applovin"), "apiKey"))
    }

    @Test
    fun `putManifestPlaceholder writes to the merged flavor and a repeated key overwrites`() {
        val (project) = evaluate(File("example"), "droom.daro.a")
        // This goes through the older AppExtension API because putManifestPlaceholder works on a
        // variant's mergedFlavor.
        val variant = project.extensions.getByType(AppExtension::class.java).applicationVariants.first()
        project.putManifestPlaceholder("key", "first", variant)
        project.putManifestPlaceholder("key", "second", variant)
        // Only the second value remains, because the placeholder map keeps one entry per key.
        assertEquals("second", variant.mergedFlavor.manifestPlaceholders["key"])
    }
}
