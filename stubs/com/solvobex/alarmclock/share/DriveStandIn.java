/*
 * A plain stand-in for Google Drive, which cannot be reached here. ShareGoogleDriveBackend uses it
 * in place of Drive when the "drive_folder" setting of the "stand_ins" preferences names a folder
 * on this machine: each Drive file is a file in that folder, its file name the file id.
 */
package com.solvobex.alarmclock.share;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DriveStandIn implements ShareGoogleDriveBackend.Drive {
    private final File mFolder;

    public DriveStandIn(File folder) {
        mFolder = folder;
    }

    @Override
    public Task<List<String>> listFiles() {
        List<String> ids = new ArrayList<>();
        String[] names = mFolder.list();
        if (names != null) {
            Collections.addAll(ids, names);
            Collections.sort(ids);
        }
        return Tasks.forResult(ids);
    }

    @Override
    public Task<String> readFile(String fileId) {
        try {
            return Tasks.forResult(new String(Files.readAllBytes(new File(mFolder, fileId).toPath()),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<String> createFile(String name, String content) {
        try {
            mFolder.mkdirs();
            // Like Drive, a file of a name already used gets an id of its own
            File file = File.createTempFile(name + "-", "", mFolder);
            Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return Tasks.forResult(file.getName());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public Task<Void> deleteFile(String fileId) {
        if (!new File(mFolder, fileId).delete()) {
            return Tasks.forException(new FileNotFoundException(fileId));
        }
        return Tasks.forResult(null);
    }
}
