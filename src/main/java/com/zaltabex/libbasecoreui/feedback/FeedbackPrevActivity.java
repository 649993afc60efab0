/*
 * Lists feedback categories and opens the next feedback screen for the row tapped. onCreate wires
 * the adapter, listeners and LiveData observer, then requests the categories from the server. The
 * OkHttp callback runs off the main thread and hands its list over through postValue, and the
 * observer replaces the adapter's rows with it. Any request or parse failure shows one fallback
 * category instead.
 */
package com.zaltabex.libbasecoreui.feedback;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.adapter.FeedbackTypeAdapter;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.databinding.ActivityFeedbackPrevBinding;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackPrevActivity extends BaseActivity {
    private ActivityFeedbackPrevBinding binding;
    private MutableLiveData<List<Pair<String,Integer>>> ldaFeedbackTypes;
    public static final String DAY_NIGHT = "DAY_NIGHT";
    private FeedbackTypeAdapter adapterType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFeedbackPrevBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initAdapter();
        initListener();
        initObserver();
        // Must run after initAdapter and initObserver, because the callbacks post into
        // ldaFeedbackTypes and the observer writes into adapterType; either would still be null
        // otherwise.
        getFeedbackType();
    }


    private void initListener() {
        binding.imageback.setOnClickListener(view -> finish());
        binding.tvLxkf.setOnClickListener(view -> CustomerServiceActivity.start(FeedbackPrevActivity.this));
    }

    private void initObserver(){
        ldaFeedbackTypes = new MutableLiveData<>();
        // With this activity as lifecycle owner, new lists reach the adapter on the main thread
        // only while the screen is started.
        ldaFeedbackTypes.observe(this, new Observer<List<Pair<String, Integer>>>() {
            @Override
            public void onChanged(List<Pair<String, Integer>> list) {
                adapterType.resetData(list);
            }
        });
    }
    private void initAdapter(){
        adapterType = new FeedbackTypeAdapter(new ArrayList<>());
        binding.rvFeedbackType.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFeedbackType.setAdapter(adapterType);
        //跳转到三级反馈页面
        adapterType.setItemListener(position -> {
            ThreeFeedbackActivity.start(FeedbackPrevActivity.this,position);
        });

    }

    private void getFeedbackType(){
        // The path is appended with no separator, so the configured base URL has to end in a
        // slash.
        String url = AppConfigInfo.getUrl() + "cms/feedbackType?app_id=" + AppConfigInfo.APPLICATION_ID;
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and calls back on an OkHttp worker thread, which is why results
        // go through postValue rather than setValue.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure yields a one-row list: the fixed Bug反馈 entry with id 1.
                List<Pair<String,Integer>> list = new ArrayList<>();
                list.add(new Pair("Bug反馈",1));
                ldaFeedbackTypes.postValue(list);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseStr = response.body().string();
                    // Expects {"data":{"list":[{"feedback_type":...,"id":...}]}}; if data or list
                    // is absent the null reference throws and the catch below takes over.
                    JSONObject data = new JSONObject(responseStr).optJSONObject("data");
                    JSONArray listArr = data.optJSONArray("list");
                    List<Pair<String,Integer>> list = new ArrayList<>();
                    for (int i = 0; i < listArr.length(); i++) {
                        JSONObject item = listArr.getJSONObject(i);
                        // optString and optInt return an empty string and 0 for absent keys, so an
                        // incomplete item still adds a row.
                        String feedbackType = item.optString("feedback_type");
                        int feekbackId = item.optInt("id");
                        list.add(new Pair(feedbackType,feekbackId));
                    }
                    ldaFeedbackTypes.postValue(list);
                } catch (Throwable e) {
                    // Catching Throwable covers body-read, JSON and null errors alike, so any
                    // failure after a response shows the same fallback list as onFailure.
                    e.printStackTrace();
                    List<Pair<String,Integer>> list = new ArrayList<>();
                    list.add(new Pair("Bug反馈",1));
                    ldaFeedbackTypes.postValue(list);
                }
            }
        });
    }

}
