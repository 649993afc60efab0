/*
 * Shows one word at a time (phonetic, word and meaning) from the list PrimarySchoolViewModel
 * returns for the type passed to start(), and plays its audio on tap. initView reads the type and
 * the starting position, shows a loading dialog and observes getSemesterWord. Each emission stores
 * the list and calls initWordDesc, which hides the loading dialog and binds the entry at
 * selectPosition. The up and next buttons move selectPosition inside the list and rebind, and
 * initShow hides whichever button would leave the range. One MediaPlayer is reused for every
 * playback and released in onDestroy.
 */
package com.zaltabex.module_primary_school_fj.home.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zaltabex.libbasecoreui.utils.QuickClickUtils;
import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelActivity2;
import com.zaltabex.module_primary_school_fj.databinding.ActivityPrimarySchoolWatchWordBinding;
import com.zaltabex.module_primary_school_fj.room.entity.PrimarySchoolWordEntity;
import com.zaltabex.module_primary_school_fj.room.viewmodel.PrimarySchoolModelFactory;
import com.zaltabex.module_primary_school_fj.room.viewmodel.PrimarySchoolViewModel;

import java.io.IOException;
import java.util.List;

public class PrimarySchoolWatchWordActivity extends BaseViewModelActivity2<PrimarySchoolViewModel, ActivityPrimarySchoolWatchWordBinding> {

    /**
     * Intent extra keys written by start and read back in initView.
     */
    private static final String PRIMARY_SCHOOL_WATCH_WORD_TYPE = "PRIMARY_SCHOOL_WATCH_WORD_TYPE";
    private static final String PRIMARY_SCHOOL_WATCH_WORD_POSITION = "PRIMARY_SCHOOL_WATCH_WORD_POSITION";

    private List<PrimarySchoolWordEntity> primarySchoolWordEntityList;

    private MediaPlayer mediaPlayer = new MediaPlayer();

    /**
     * Index into primarySchoolWordEntityList of the word on screen; it starts from the position
     * extra, default 0.
     */
    private int selectPosition = 0;

    public static void start(Context context, String title, int position) {
        context.startActivity(new Intent(context, PrimarySchoolWatchWordActivity.class).putExtra(PRIMARY_SCHOOL_WATCH_WORD_TYPE, title).putExtra(PRIMARY_SCHOOL_WATCH_WORD_POSITION, position));
    }

    @Override
    protected PrimarySchoolViewModel createViewModel() {
        return new ViewModelProvider(getViewModelStore(), new PrimarySchoolModelFactory()).get(PrimarySchoolViewModel.class);
    }

    @Override
    protected ActivityPrimarySchoolWatchWordBinding createViewBinding() {
        return ActivityPrimarySchoolWatchWordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        String type = getIntent().getStringExtra(PRIMARY_SCHOOL_WATCH_WORD_TYPE);
        selectPosition = getIntent().getIntExtra(PRIMARY_SCHOOL_WATCH_WORD_POSITION, 0);
        // A missing or empty type closes the screen before any query or listener is set up.
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }

        showLoadingDialog();
        // The observer fires again whenever the data changes; each time it replaces the list and
        // rebinds at the current selectPosition.
        model.getSemesterWord(type).observe(this, primarySchoolWordEntityList -> {
            PrimarySchoolWatchWordActivity.this.primarySchoolWordEntityList = primarySchoolWordEntityList;
            initWordDesc();
        });

        binding.tvUp.setOnClickListener(view -> {
            // Clamps at 0, so a tap on the first word keeps position 0.
            if (selectPosition - 1 < 0) {
                selectPosition = 0;
            } else {
                selectPosition -= 1;
            }
            initWordDesc();
        });

        binding.tvNext.setOnClickListener(view -> {
            // Clamps at the last index. With 5 words, position 3 gives 4 >= 4 and becomes 4, while
            // position 2 gives 3 < 4 and becomes 3.
            if (selectPosition + 1 >= primarySchoolWordEntityList.size() - 1) {
                selectPosition = primarySchoolWordEntityList.size() - 1;
            } else {
                selectPosition += 1;
            }
            initWordDesc();
        });

    }

    private void initWordDesc() {
        initShow();
        hideLoadingDialog();
        if (primarySchoolWordEntityList == null) {
            return;
        }
        PrimarySchoolWordEntity entity = primarySchoolWordEntityList.get(selectPosition);
        binding.tvFayin.setText(entity.getPhonetic());
        binding.tvWord.setText(entity.getWord());
        binding.tvFanyi.setText(entity.getDesc());
        // The listener is replaced on every rebind, so it always plays the audio URL of the word
        // now shown.
        binding.layoutVoice.setOnClickListener(view -> {
            if (QuickClickUtils.isFastClick()) {
                return;
            }
            playAudio(entity.getVideo_url());
        });
    }

    /** 根据当前位置显示或隐藏上一个/下一个按钮 */
    private void initShow() {
        // With 5 words, position 0 hides up, position 4 hides next, and positions 1 to 3 show
        // both. A one-word list takes the first branch, so next stays visible.
        if (selectPosition == 0) {
            binding.tvUp.setVisibility(View.INVISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
        } else if (selectPosition >= primarySchoolWordEntityList.size() - 1) {
            binding.tvUp.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.INVISIBLE);
        } else {
            binding.tvUp.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
        }
    }

    public void playAudio(String audioFilePath) {
        try {
            // setDataSource needs the idle state, which reset restores, so a new word can be
            // loaded while the previous one is still prepared or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(audioFilePath);
            // Preparation runs off the calling thread and playback starts in onPrepared; an
            // IOException from setDataSource is only printed, and nothing plays.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        if (mediaPlayer != null) {
            // Stops the player, frees its native resources and clears the field.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
