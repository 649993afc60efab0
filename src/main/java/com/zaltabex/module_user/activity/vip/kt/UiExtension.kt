/*
 * Fills a RecyclerView with a fixed set of review cards: bindEvaluateAdapter binds each Triple
 * from banners2 to an ItemEvaluateBinding row and labels the row with a market name chosen by its
 * position.
 */
package com.zaltabex.module_user.activity.vip.kt

import androidx.recyclerview.widget.RecyclerView
import com.zaltabex.libbasecoreui.recycler.bindAdapter
import com.zaltabex.module_user.R
import com.zaltabex.module_user.databinding.ItemEvaluateBinding

object UiExtension {

    @JvmStatic
    fun bindEvaluateAdapter(recyclerView: RecyclerView) {

        // Each Triple holds an image resource id, a reviewer name and the review text, in that
        // order.
        recyclerView.bindAdapter<Triple<Int, String, String>, ItemEvaluateBinding> {

            onBindView { itemViewHolder, itemData, position ->
                itemViewHolder.image.setImageResource(itemData.first)

                itemViewHolder.tvName.text = itemData.second
                // The modulo cycles through the five market names, so position 6 gets the second
                // entry, and the names repeat once there are more rows than names.
                itemViewHolder.tvMarket.text = "来自于 ${markets[position % markets.size]}"

                itemViewHolder.text.text = itemData.third
            }

        }.submitList(
            banners2
        )
    }

    /**
     * Three fixed entries, so the list shows exactly three rows.
     */
    val banners2 = listOf(
        Triple(R.mipmap.yonghu_1,
            "周若溪",
            "这款APP非常实用，它生动有趣的课本点读功能让原本枯燥的英语学习变得妙趣横生。孩子能够跟着专业发音准确练习口语，真正做到了寓教于乐，极大地提升了学习兴趣和效率。"),
        Triple(R.mipmap.yonghu_2, "蓝莓布丁",
            "我非常满意这款应用，它涵盖了小学阶段全部英语课本内容，让孩子在课后能自主复习课堂所学知识，我作为家长也能随时掌握孩子的学习进度和效果，确实是一款不可多得的英语学习辅助工具。"),
        Triple(R.mipmap.yonghu_3, "清风徐来",
            "APP设计得非常人性化，操作简单易上手，即使是低年级的孩子也能独立使用。特别喜欢它丰富的拓展绘本资源，使得英语学习从单一的课本输入转为了多元化的探索体验，真心推荐给所有小学生家庭！")
    )

    private val markets = listOf(
        "华为市场",
        "OPPO市场",
        "VIVO市场",
        "小米市场",
        "应用宝市场"
    )
}
