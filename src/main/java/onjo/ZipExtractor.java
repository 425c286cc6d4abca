/*
 * Unpacks a zip file into the local "Doitnow" folder, creating directory entries and copying file
 * entries in 1 KB chunks. finishExtract is cleared at the start and set only after every entry has
 * been read without an exception, so callers can poll it to learn whether the last extraction
 * finished.
 */
package onjo;

import com.badlogic.gdx.Gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    /**
     * Static, so it reflects only the most recent call.
     */
    public static boolean finishExtract;

    public static void extract(File file) {
        finishExtract = false;
        byte[] buffer = new byte[1024];
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(file));
            // The trailing separator makes the prefix test reject sibling folders such as
            // "Doitnow2" whose path merely starts with the same text.
            String baseDir = Gdx.files.local("Doitnow").file().getCanonicalPath() + File.separator;
            ZipEntry zipEntry = null;
            while ((zipEntry = zis.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                String realPath = "Doitnow" + File.separator + fileName;

                // skip entries that would land outside the target folder
                if (!Gdx.files.local(realPath).file().getCanonicalPath().startsWith(baseDir)) {
                    zis.closeEntry();
                    continue;
                }

                if (!zipEntry.isDirectory()) {
                    File newFile = Gdx.files.local(realPath).file();
                    FileOutputStream fos = new FileOutputStream(newFile);
                    int len;
                    // Copies until read returns -1 at the end of the current entry.
                    while ((len = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                } else {
                    Gdx.files.local(realPath).file().mkdirs();
                }
                // Moves past the entry before getNextEntry reads the next one.
                zis.closeEntry();
            }
            finishExtract = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                zis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
