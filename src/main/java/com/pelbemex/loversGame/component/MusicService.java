/*
 * Plays a fixed list of seven raw audio tracks one at a time through a single MediaPlayer.
 * Commands arrive either as intent actions in onStartCommand or as direct calls from clients that
 * bind and get this instance through MusicBinder. play, playNext, playPrevious and playTrackAt
 * each release the current player before creating one for trackIndex, so at most one player exists
 * at a time. Both paths read and write trackIndex and playing, which are public and shared.
 */
package com.pelbemex.loversGame.component;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.pelbemex.loversGame.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MusicService extends Service {

    public MediaPlayer player;
    /**
     * Positions in this list are the values used by trackIndex and by the TRACK_INDEX extra;
     * listOf returns a read-only list, here of seven entries.
     */
    public final List<Integer> trackList = CollectionsKt.listOf(
            R.raw.bg_lucky_break,
            R.raw.bg_night_in_venice,
            R.raw.bg_patience_party,
            R.raw.bg_isolation_waltz,
            R.raw.bg_romantic_inspiration,
            R.raw.bg_alls_fair_in_love,
            R.raw.bg_nostalgic_piano
    );
    public int trackIndex = 0; // 当前播放的轨道索引
    public boolean playing = false;

    public final int getTrackIndex() {
        return trackIndex;
    }

    public final boolean isPlaying() {
        return playing;
    }

    public final void play() {
        if (player != null) {
            player.stop();
            player.release();
        }
        
        // A new player starts its track from the beginning, so calling play after pause restarts
        // the current track instead of resuming it.
        player = MediaPlayer.create(this, trackList.get(trackIndex));
        if (player != null) player.setLooping(false); // 不循环
        
        if (player != null) player.start();
        playing = true;
    }

    public final void playNext() {
        // Wraps past the end: with seven tracks, index 6 becomes (6 + 1) % 7 = 0.
        trackIndex = (trackIndex + 1) % trackList.size();
        play();
    }

    public final void playPrevious() {
        // Wraps before the start: from 0 the test picks size, giving 7 - 1 = 6; from 3 it picks 3,
        // giving 2.
        trackIndex = (((trackIndex - 1) < 0 ? trackList.size() : trackIndex) - 1);
        play();
    }

    public final void playTrackAt(int index) {
        // Callers must pass a value from 0 to 6; any other value makes trackList.get throw
        // IndexOutOfBoundsException.
        trackIndex = index; // 更新当前播放的轨道索引
        if (player != null) {
            player.stop();
            player.release();
        }

        player = MediaPlayer.create(this, trackList.get(trackIndex));
        if (player != null) player.start();
        playing = true;
    }

    public final void pause() {
       // Only the player's position and the flag change; trackIndex stays as it is.
       if (player != null) player.pause();
       playing = false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets its own binder object, but every binder returns this same service.
        return new MusicBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, and this check
        // turns that into no action; unknown actions also fall through with no effect.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "MUSIC_ACTION_PLAY":
                    play();
                    break;
                case "MUSIC_ACTION_NEXT":
                    playNext();
                    break;
                case "MUSIC_ACTION_PREVIOUS":
                    playPrevious();
                    break;
                case "MUSIC_ACTION_PAUSE":
                    pause();
                    break;
                case "MUSIC_ACTION_PLAY_AT":
                    // If the TRACK_INDEX extra is missing, the first track is played.
                    int index = intent.getIntExtra("TRACK_INDEX", 0);
                    playTrackAt(index);
                    break;
            }
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Releasing the player frees its native media resources, and clearing the field keeps
        // later calls from using a released player.
        if (player != null) player.release();
        player = null;
        super.onDestroy();
    }

    public final class MusicBinder extends Binder {
        public final MusicService getService() {
            return MusicService.this;
        }
    }
}
