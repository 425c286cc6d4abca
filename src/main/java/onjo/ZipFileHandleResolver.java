/*
 * Asset resolver that maps every requested file name to a ZipFileHandle inside the single ZipFile
 * given at construction, so loaders read from that archive.
 */
package onjo;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

import java.util.zip.ZipFile;

public class ZipFileHandleResolver implements FileHandleResolver {
    private final ZipFile archive;

    public ZipFileHandleResolver(ZipFile archive) {
        this.archive = archive;
    }

    @Override
    public FileHandle resolve(String fileName) {
        return new ZipFileHandle(archive, fileName);
    }
}
