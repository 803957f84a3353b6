// Part of the EasyPhotos stand-in (com.huantansheng.easyphotos, not served on Maven Central): a
// headless child fragment that starts the platform picker or camera and turns its answer into the
// Photo list the calling fragment reads.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public final class PickerFragment extends Fragment {

    private static final String ARG_CAMERA = "camera";
    private static final String ARG_AUTHORITY = "authority";
    private static final String ARG_REQUEST_CODE = "requestCode";
    private static final String ARG_OUTPUT = "output";
    private static final int PLATFORM_REQUEST = 1;

    static void start(Fragment caller, boolean camera, String authority, int requestCode) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_CAMERA, camera);
        args.putString(ARG_AUTHORITY, authority);
        args.putInt(ARG_REQUEST_CODE, requestCode);
        PickerFragment fragment = new PickerFragment();
        fragment.setArguments(args);
        caller.getChildFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return; // already waiting for the platform's answer
        }
        Bundle args = requireArguments();
        Intent intent;
        if (args.getBoolean(ARG_CAMERA)) {
            File dir = new File(requireContext().getCacheDir(), "camera");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Uri output = FileProvider.getUriForFile(requireContext(), args.getString(ARG_AUTHORITY), file);
            args.putParcelable(ARG_OUTPUT, output);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, PLATFORM_REQUEST);
        } catch (ActivityNotFoundException e) {
            deliver(Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PLATFORM_REQUEST) {
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            Bundle args = requireArguments();
            if (args.getBoolean(ARG_CAMERA)) {
                photos.add(new Photo((Uri) args.getParcelable(ARG_OUTPUT)));
            } else if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        photos.add(new Photo(clip.getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(new Photo(data.getData()));
                }
            }
        }
        if (photos.isEmpty()) {
            deliver(Activity.RESULT_CANCELED, null);
        } else {
            deliver(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
    }

    private void deliver(int resultCode, @Nullable Intent result) {
        Fragment caller = getParentFragment();
        int requestCode = requireArguments().getInt(ARG_REQUEST_CODE);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (caller != null) {
            caller.onActivityResult(requestCode, resultCode, result);
        }
    }
}
