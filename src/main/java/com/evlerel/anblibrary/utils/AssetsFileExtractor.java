package com.evlerel.anblibrary.utils;

import android.content.Context;

import com.evlerel.anblibrary.exceptions.AnbException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a file of the app's assets to a plain file.
 */
public class AssetsFileExtractor {
    private Context mContext;

    public AssetsFileExtractor(Context context) {
        mContext = context;
    }

    /**
     * Makes the target's folder if needed. A missing asset is a FileNotFoundException.
     */
    public void extract(String assetPath, File targetFile) throws FileNotFoundException {
        targetFile.getParentFile().mkdirs();
        try (InputStream input = mContext.getAssets().open(assetPath);
             OutputStream output = new FileOutputStream(targetFile)) {
            AnbUtils.copy(input, output);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            throw new AnbException("Ошибка при копировании файла " + assetPath, e);
        }
    }
}
