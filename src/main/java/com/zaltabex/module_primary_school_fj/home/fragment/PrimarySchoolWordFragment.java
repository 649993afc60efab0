/*
 * Lists the words of the semester named in the arguments and plays a word's audio on request.
 * initView wires the adapter callbacks, then observes the view model's semester list and passes
 * each update to refreshData. One MediaPlayer is created lazily, reused for every tap, and
 * released in onDestroyView.
 */
package com.zaltabex.module_primary_school_fj.home.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.libbasecoreui.viewmodel.BaseViewModelFragment2;
import com.zaltabex.module_primary_school_fj.databinding.FragmentPrimarySchoolWordBinding;
import com.zaltabex.module_primary_school_fj.home.activity.PrimarySchoolWatchWordActivity;
import com.zaltabex.module_primary_school_fj.home.adapter.PrimarySchoolWordAdapter;
import com.zaltabex.module_primary_school_fj.room.viewmodel.PrimarySchoolModelFactory;
import com.zaltabex.module_primary_school_fj.room.viewmodel.PrimarySchoolViewModel;

import java.io.IOException;

/**
 * The words of one semester ("三年级 上学期" / "三年级 下学期"); a row opens the word card at that word.
 */
public class PrimarySchoolWordFragment extends BaseViewModelFragment2<PrimarySchoolViewModel, FragmentPrimarySchoolWordBinding> {
    private static final String SEMESTER = "SEMESTER";

    private MediaPlayer mediaPlayer;

    /**
     * The semester travels in the arguments Bundle, so it survives when the system recreates the
     * fragment.
     */
    public static PrimarySchoolWordFragment newInstance(String semester) {
        PrimarySchoolWordFragment fragment = new PrimarySchoolWordFragment();
        Bundle args = new Bundle();
        args.putString(SEMESTER, semester);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PrimarySchoolViewModel createViewModel() {
        // The factory is required because PrimarySchoolViewModel takes a DAO argument. Scoping the
        // provider to this fragment gives each word page its own instance.
        return new ViewModelProvider(this, new PrimarySchoolModelFactory()).get(PrimarySchoolViewModel.class);
    }

    @Override
    protected FragmentPrimarySchoolWordBinding createViewBinding() {
        return FragmentPrimarySchoolWordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView(View view) {
        // requireArguments throws if the fragment was created without arguments. A Bundle that
        // lacks the key yields null here.
        String semester = requireArguments().getString(SEMESTER);
        PrimarySchoolWordAdapter adapter = new PrimarySchoolWordAdapter(requireContext());
        adapter.setItemClick(position -> {
            // The tapped position, together with the semester, tells the card screen which word to
            // open first.
            PrimarySchoolWatchWordActivity.start(requireContext(), semester, position);
            // Kotlin function types called from Java must return Unit, hence the explicit
            // Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
        adapter.setVoiceClick(entity -> {
            playAudio(entity.getVideo_url());
            return kotlin.Unit.INSTANCE;
        });
        binding.rvWord.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvWord.setAdapter(adapter);
        // The observer uses the view's lifecycle, so updates stop once the view is destroyed, at
        // the same point where the player is released.
        model.getSemesterWord(semester).observe(getViewLifecycleOwner(), adapter::refreshData);
    }

    @Override
    protected void initData() {

    }

    private void playAudio(String url) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }
            // reset returns the player to idle, so setDataSource is accepted even while an earlier
            // word is still playing, and that word stops.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            // prepareAsync keeps preparation off the main thread. The prepared listener set above
            // then starts playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaPlayer != null) {
            // The field is set to null after release, so a recreated view builds a new player
            // instead of using the released one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
