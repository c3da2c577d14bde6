/*
 * Checks DaroVersionUtils.getGitTag against a temp folder in three states: no repository, one
 * commit, and that commit tagged.
 */
package droom.daro

import droom.daro.util.DaroVersionUtils
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import kotlin.test.assertEquals

class DaroVersionUtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The identity is passed with -c so the commit succeeds without global git config. Trimmed
     * stdout is returned for comparing against getGitTag.
     */
    private fun git(vararg args: String) =
        ProcessBuilder("git", "-c", "user.name=t", "-c", "user.email=t@t", *args).directory(tmp.root).start()
            .inputStream.bufferedReader().readText().trim()

    @Test
    fun `getGitTag gives the tag, else debug and the short hash, else debug-local`() {
        assertEquals("debug-local", DaroVersionUtils.getGitTag(tmp.root))
        git("init")
        git("commit", "--allow-empty", "-m", "first")
        // The expected value is built from the same short hash git reports, for example
        // debug-1a2b3c4.
        assertEquals("debug-${git("rev-parse", "--short", "HEAD")}", DaroVersionUtils.getGitTag(tmp.root))
        git("tag", "v1.0")
        assertEquals("v1.0", DaroVersionUtils.getGitTag(tmp.root))
    }
}
