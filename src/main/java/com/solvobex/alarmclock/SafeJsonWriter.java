package com.solvobex.alarmclock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;

/**
 * Writes a JSON array to a file so that a crash while writing never leaves a half-written file:
 * the text goes to a temporary file beside the target, which then replaces the target.
 */
public final class SafeJsonWriter {
    private final File mFile;

    public SafeJsonWriter(String path) {
        mFile = new File(path);
    }

    /**
     * Write errors are logged; the old file then stays as it was.
     */
    public final void saveFile(JSONArray array) {
        File tmp = new File(mFile.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(array.toString().getBytes(StandardCharsets.UTF_8));
            out.getFD().sync();
        } catch (IOException e) {
            LogUtils.e("saveFile " + mFile.getName(), e);
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(mFile)) {
            LogUtils.e("saveFile " + mFile.getName(), new IOException("rename failed"));
            tmp.delete();
        }
    }
}
