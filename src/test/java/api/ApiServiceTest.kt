/*
 * Runs ApiService over HTTP against StubServer under Robolectric. startServer starts the server
 * once per class and puts its URL into ServerConfig.BASE_URL before any test runs. One test
 * compares fetched tasks with the server's data file. The other checks that an error code surfaces
 * as ApiException from the raw call and as null through safeApiCall.
 */
package api

import android.app.Application
import com.google.gson.JsonParser
import com.pelbemex.loversGame.config.ServerConfig
import com.pelbemex.loversGame.retrofit.ApiException
import com.pelbemex.loversGame.retrofit.safeApiCall
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/**
 * The service against the server's stand-in: one task fetch, and an answer whose code is not 1.
 * The login is tested from the app's start (StartTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ServerConfig.BASE_URL = StubServer.start()
        }
    }

    /**
     * Logs in under the given device id and returns the whole answer; the caller's data!! fails
     * the test if the login gave no user.
     */
    private fun login(deviceId: String) = runBlocking {
        ApiService.getInstance().login(mapOf("UniqueID" to deviceId, "type" to "2", "sign" to "s"))
    }

    @Test
    fun tasksComeFromTheDataFileOfTheCategory() {
        val user = login("device-a").data!!
        val bean = runBlocking {
            ApiService.getInstance().getTasks(
                mapOf("userid" to user.userid, "token" to user.token, "classid" to "32", "number" to "3")
            )
        }
        // The expected list is read from the same data file the server answers from, under
        // category 32, so the test holds whatever that file contains. With number set to 3, only
        // the file's first three entries must come back.
        val expected = JsonParser.parseString(File(StubServer.DATA_FILE).readText())
            .asJsonObject["32"].asJsonObject["tasks"].asJsonArray.map { it.asString }
        assertEquals(1, bean.code)
        assertEquals(expected.take(3), bean.data!!.map { it.content })
    }

    @Test
    fun anAnswerWhoseCodeIsNotOneBecomesApiExceptionAndSafeApiCallGivesNull() {
        val map = mapOf("userid" to "1", "token" to "wrong", "classid" to "32")
        try {
            runBlocking { ApiService.getInstance().getTasks(map) }
            fail("expected ApiException")
        } catch (e: ApiException) {
            // The wrong token must produce the server's token-invalid code, carried in mErrorCode.
            assertEquals(StubServer.TOKEN_INVALID_CODE, e.mErrorCode)
            assertTrue(e.message!!.isNotEmpty())
        }
        // The same failing call wrapped in safeApiCall yields null instead of throwing.
        assertNull(runBlocking { safeApiCall { ApiService.getInstance().getTasks(map) } })
    }
}
