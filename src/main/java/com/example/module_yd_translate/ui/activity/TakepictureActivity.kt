package com.example.module_yd_translate.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.example.lib_ydutil.bean.SupportLang
import com.example.lib_ydutil.bean.TranslateConfig
import com.example.module_yd_translate.databinding.ActivityTakepictureTrBinding
import com.example.module_yd_translate.util.TranslateManager
import com.zaltabex.libbasecoreui.mvp.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 拍照翻译: a photo (from the camera or the gallery) is sent for translation; the picture comes back with the
 * translations drawn on it, and each text line is listed with its translation.
 */
class TakepictureActivity : BaseActivity() {
    private lateinit var binding: ActivityTakepictureTrBinding
    private val transConfig = TranslateConfig(
        SupportLang("English", "英语", "en"),
        SupportLang("Chinese", "简体中文", "zh-CHS"),
    )
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { translate(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakepictureTrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showTransConfig()
        binding.ivBack.setOnClickListener { finish() }
        binding.ivExchange.setOnClickListener {
            transConfig.exchange()
            showTransConfig()
        }
        binding.tvPick.setOnClickListener { pickPicture.launch("image/*") }
    }

    private fun showTransConfig() {
        binding.tvLangFrom.text = transConfig.from.cn
        binding.tvLangTo.text = transConfig.to.cn
    }

    private fun translate(uri: Uri) {
        showLoadingDialog("翻译中...")
        lifecycleScope.launch {
            val bean = withContext(Dispatchers.IO) {
                val picture = contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@withContext null
                val folder = File(cacheDir, "pic_trans").apply { mkdirs() }
                val stamp = System.currentTimeMillis()
                TranslateManager.getInstance().translatePicture(picture, transConfig)?.apply {
                    this.stamp = stamp
                    picPath = File(folder, "$stamp.img").apply { writeBytes(picture) }.absolutePath
                    renderImagePath = File(folder, "${stamp}_trans.png")
                        .apply { writeBytes(Base64.decode(render_image, Base64.DEFAULT)) }.absolutePath
                }
            }
            hideLoadingDialog()
            if (bean == null) {
                showToast("翻译失败")
                return@launch
            }
            binding.ivPicture.setImageBitmap(bean.getTransImage())
            binding.tvResult.text = if (bean.resRegions.isEmpty()) "未识别到文字"
            else bean.resRegions.joinToString("\n\n") { "${it.context}\n${it.tranContent}" }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, TakepictureActivity::class.java))
        }
    }
}
