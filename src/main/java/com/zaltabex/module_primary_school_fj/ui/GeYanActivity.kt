/*
 * Shows a quote in English and Chinese fetched from a web API, and lets the user share the quote
 * card as an image. initView sets up the click handlers, starts loading the secret key and
 * observes ldaGeYan. Each key that arrives is stored in key and triggers getGeYan. getGeYan
 * fetches a raw JSON string on the IO dispatcher, parses it and posts the en/zh pair, which the
 * observer writes into the two text views.
 */
package com.zaltabex.module_primary_school_fj.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.zaltabex.lib_net.common.RetrofitUtils
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModel2
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2
import com.zaltabex.module_primary_school_fj.databinding.ActivityGeyanBinding
import com.zaltabex.module_primary_school_fj.net.BaseResp
import com.zaltabex.module_primary_school_fj.net.GeYanService
import com.google.gson.reflect.TypeToken
import com.ijj.tookit.file.IFileUtils
import com.sy.lib_secretkey.SecretkeyUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GeYanActivity : BaseViewModelActivity2<BaseViewModel2, ActivityGeyanBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, GeYanActivity::class.java))
        }
    }

    /**
     * Starts blank. The change button treats a blank value as not yet loaded and asks for the key
     * again instead of calling the API.
     */
    var key = ""
    /**
     * The first value is the English text and the second is the Chinese. postValue lets the IO
     * coroutine hand the pair to the main-thread observer.
     */
    private val ldaGeYan = MutableLiveData<Pair<String, String>>()

    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): ActivityGeyanBinding {
        return ActivityGeyanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initListener()
        getKey()
        ldaGeYan.observe(this) {
            binding.tvEnGeYan.text = it.first
            binding.tvCnGeYan.text = it.second

        }
    }


    private fun getKey() {
        lifecycleScope.launch {
            // collect runs once for each emitted value, so every emission overwrites key and fires
            // one more quote request.
            SecretkeyUtils.getSecretValueByKey("TXSJ_common_key", "").collect {
                LogUtils.d("获取密钥 = ${if (it.isBlank()) "" else "***"}")
                key = it
                getGeYan()
            }
        }
    }

    /**
     * Created on first use, which happens inside getGeYan on the IO dispatcher.
     */
    private val service by lazy {
        RetrofitUtils
            .getRetrofitStringBuilder("https://apis.tianapi.com/")
            .build()
            .create(GeYanService::class.java)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvChange.setOnClickListener {
            if (key.isBlank())
                getKey()
            else
                getGeYan()
        }
        binding.tvShare.setOnClickListener {
            lifecycleScope.launch {
                // Captures clGeYan as it is currently laid out, including the quote text.
                val bitmap = binding.clGeYan.drawToBitmap(Bitmap.Config.ARGB_8888)
                shareImg(bitmap)
            }
        }
    }

    fun shareImg(bm: Bitmap) {
        val s = IFileUtils.getInstance().saveBitmap2Png(bm)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(File(s)))
        intent.type = "image/*"
        startActivity(Intent.createChooser(intent, "分享"))
    }

    fun getGeYan() = lifecycleScope.launch(Dispatchers.IO) {
        runCatching {
            val resp = service.getGeYan(key)
            LogUtils.d("resp = $resp")
            val toJson = GsonUtils.fromJson<BaseResp<HashMap<String, String>?>>(
                resp,
                object : TypeToken<BaseResp<HashMap<String, String>?>>() {}.type
            )
            LogUtils.d("result = $toJson")
            toJson
        }.onFailure { throwable ->
            throwable.printStackTrace()
            // On failure nothing is posted, so the previous quote stays on screen.
            hideLoadingDialog()
        }.onSuccess { resp: BaseResp<HashMap<String, String>?> ->
            val result = resp.result
            // A missing result or a missing entry becomes an empty string, so a response whose
            // result is null shows two blank lines.
            val enGeYan = result?.get("en") ?: ""
            val cnGeYan = result?.get("zh") ?: ""
            ldaGeYan.postValue(Pair(enGeYan, cnGeYan))
        }
    }
}
