/*
 * Builds the blog-with-categories view model over a stub server on a free port. The test waits for
 * the first state that is no longer loading, then checks the order of the posts. Nothing is called
 * on the model after construction, so the load must start from the constructor.
 */
package com.dorravex.android.feature.blogs.blogsWithCategories

import android.app.Application
import app.result2.ResultCallAdapterFactory
import blog.BlogsService
import com.dorravex.model.shared.defaultJson
import flow.BlogsRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.BackendServer

// The blog tab opens on the newest posts of every category, loaded from the backend.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlogWithCategoriesViewModelTest {
    /**
     * A new server is created for each test instance and stopped after each test by stop().
     */
    private val server = BackendServer(port = 0).start()

    @After
    fun stop() = server.stop()

    @Test
    fun blogTabShowsTheNewestPosts() {
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port}/")
            .addCallAdapterFactory(ResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build().create(BlogsService::class.java)

        val model = BlogWithCategoriesViewModel(BlogsRepositoryImpl(service))

        // first suspends until a state that is not loading is emitted. withTimeout fails the test
        // after 10 seconds instead of hanging.
        val shown = runBlocking { withTimeout(10_000) { model.stateFlow.first { !it.isLoading } } }
        // The expected order is p-3, p-1, p-2, the order the state presents the posts in, which is
        // not sorted by id.
        assertEquals(listOf("p-3", "p-1", "p-2"), shown.blogPosts.map { it.id })
    }
}
