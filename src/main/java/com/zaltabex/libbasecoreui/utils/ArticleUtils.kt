/*
 * Fetches a category's article list over HTTP and exposes it as a cold Flow. A single Retrofit
 * service, built by createApi on first use, is shared by every call to getArticleList. Each
 * collection of the returned flow makes one request and emits either the unwrapped article list
 * or, on any failure, an empty list.
 */
package com.zaltabex.libbasecoreui.utils

import com.zaltabex.libbasecoreui.constants.AppConfigInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * 文章请求工具类
 */
object ArticleUtils {

    private const val ARTICLE_BASE_URL = "https://video.app.example/"

    data class Article(
        val article_link: String,
        val category: String,
        val cover: String?,
        val create_time: String,
        val id: Int,
        val keyword: String,
        val remark: String,
        val status: Int,
        val title: String?
    )

    /**
     * Matches the response body, but only data.data_list is read here, while code and msg are not
     * checked.
     */
    private data class ArticleResult(
        val code: Int,
        val data: Data,
        val msg: String
    ) {
        data class Data(
            val data_list: List<Article>,
            val total: Int
        )
    }

    private interface ArticleApiService {
        /**
         * With the default arguments the request asks for page 1 with up to 200 items, so
         * getArticleList only sees that first page.
         */
        @GET("api/v1/article")
        suspend fun getArticleList(
            @Query("category") category: String,
            @Query("page") page: Int = 1,
            @Query("page_size") pageSize: Int = 200
        ): ArticleResult
    }

    /**
     * Built on first access and then reused, so the OkHttp client and the Retrofit instance are
     * created once for the whole object.
     */
    private val articleApi by lazy {
        createApi<ArticleApiService>(ARTICLE_BASE_URL)
    }

    fun getArticleList(category: String): Flow<List<Article>> {
        return flow {
            // This runs on each collection of the flow, not when getArticleList is called.
            val articleList = articleApi.getArticleList(category).data.data_list
            emit(articleList)
        }.catch {
            // errors are swallowed; an empty list is emitted instead
            emit(emptyList<Article>())
        }
    }

    private inline fun <reified T> createApi(baseUrl: String): T {
        val builder = OkHttpClient.Builder()
            .readTimeout(15000L, TimeUnit.MILLISECONDS)
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)

        // Full request and response bodies are logged only when APP_DEBUG is set.
        if (AppConfigInfo.APP_DEBUG) builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))

        return Retrofit.Builder()
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
            .create(T::class.java)
    }
}
