// Stand-in for the EasyPhotos photo picker (com.huantansheng.easyphotos, not served on Maven
// Central). Instead of its own album screens it hands the work to the platform: the system picture
// picker for an album, the camera app (writing through the given FileProvider authority) for a
// photo. The result reaches the calling fragment's onActivityResult with the request code given to
// start(), as a list of Photo under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() {
    }

    /** The platform picker shows its own camera entry and thumbnails, so both flags and the engine go unused. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false);
    }

    public static AlbumBuilder createCamera(Fragment fragment, boolean useWidth) {
        return new AlbumBuilder(fragment, true);
    }

    public static final class AlbumBuilder {

        private final Fragment fragment;
        private final boolean camera;
        private String fileProviderAuthority;

        AlbumBuilder(Fragment fragment, boolean camera) {
            this.fragment = fragment;
            this.camera = camera;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            fileProviderAuthority = authority;
            return this;
        }

        public void start(int requestCode) {
            PickerFragment.start(fragment, camera, fileProviderAuthority, requestCode);
        }
    }
}
