package droom.daro.util

import java.io.File

/**
 * 버전 관련 유틸리티 함수를 제공하는 객체입니다.
 *
 * Git 태그 정보를 추출하여 버전 식별자를 생성합니다.
 */
object DaroVersionUtils {
    private const val VERSION_PREFIX_DEBUG = "debug"
    private const val VERSION_PREFIX_DEBUG_LOCAL = "$VERSION_PREFIX_DEBUG-local"

    /**
     * 현재 Git 태그를 가져옵니다.
     *
     * Git 저장소에서 최신 태그를 가져오고, 태그가 없는 경우 "debug-<짧은 커밋 해시>"를 반환합니다.
     * 해시도 없거나 프로세스 실행 오류 발생 시 "debug-local"을 반환합니다.
     *
     * @param projectDir Git 저장소가 있는 프로젝트 디렉토리
     * @return Git 태그, 커밋 해시 또는 디버그 버전 식별자
     */
    fun getGitTag(projectDir: File): String {
        try {
            // 1. 태그 가져오기 시도
            val tagProcess = ProcessBuilder("git", "describe", "--tags", "--abbrev=0")
                .directory(projectDir)
                .start()

            // The exit code is never checked. Only stdout is read, so a failing describe, such as
            // with no tags, gives empty text and falls through to the hash.
            tagProcess.waitFor()
            val tagResult = tagProcess.inputStream.bufferedReader().readText().trim()

            // 2. 태그가 있으면 태그 반환
            if (tagResult.isNotEmpty()) {
                return tagResult
            }

            // 3. 태그가 없으면 해시 가져오기
            val hashProcess = ProcessBuilder("git", "rev-parse", "--short", "HEAD")
                .directory(projectDir)
                .start()

            hashProcess.waitFor()
            val hashResult = hashProcess.inputStream.bufferedReader().readText().trim()

            // For a short hash like a1b2c3d this returns debug-a1b2c3d. Empty output, such as
            // outside a repository, gives debug-local.
            return if (hashResult.isNotEmpty()) {
                "$VERSION_PREFIX_DEBUG-$hashResult"  // debug-<short-hash>
            } else {
                VERSION_PREFIX_DEBUG_LOCAL // debug-local
            }
        } catch (e: Exception) {
            // 4. 예외 발생 시 디버그 로컬 버전 사용
            println("Git 정보를 가져오는 중 오류 발생: ${e.message}")
            // Failures like git missing from PATH end here, so the version lookup never fails the
            // build.
            return VERSION_PREFIX_DEBUG_LOCAL
        }
    }

}
