package droom.daro.util

import com.android.build.gradle.api.ApplicationVariant
import com.android.build.gradle.internal.core.InternalBaseVariant
import org.gradle.api.Project

/**
 * A repeated key overwrites its earlier value.
 */
fun Project.putManifestPlaceholder(
    key: String,
    value: String,
    variant: ApplicationVariant
) {
    // The cast throws ClassCastException for any other flavor type.
    // Placeholders are written through the internal merged flavor type
    (variant.mergedFlavor as InternalBaseVariant.MergedFlavor).manifestPlaceholders[key] = value
}
