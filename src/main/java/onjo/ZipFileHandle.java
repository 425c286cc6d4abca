/*
 * FileHandle backed by an open ZipFile. The constructor turns backslashes into forward slashes and
 * looks up the entry once, and every query after that reads the cached entry. A missing entry
 * makes exists false and length and lastModified 0, and makes read throw GdxRuntimeException.
 * Navigation builds new handles on the same archive, so the archive has to stay open for as long
 * as any handle from it is in use.
 */
package onjo;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Read-only handle on one entry of an opened zip archive. ZipFileHandleResolver gives these to the
 * AssetManagers, so assets load straight out of the zip without extracting it. Paths use '/' as in
 * the zip; child, sibling and parent stay inside the same archive.
 */
public class ZipFileHandle extends FileHandle {
    private final ZipFile archive;
    private final ZipEntry archiveEntry;

    public ZipFileHandle(ZipFile archive, String fileName) {
        // The Classpath type only satisfies the base constructor. Reading, existence and the size
        // and time queries are overridden below to use the archive instead.
        super(fileName.replace('\\', '/'), FileType.Classpath);
        this.archive = archive;
        // The entry is looked up once with the normalised path. It is null when the zip has no
        // such entry, and every query below checks for that.
        this.archiveEntry = archive.getEntry(path());
    }

    @Override
    public FileHandle child(String name) {
        // At the root the child name is used as is, which avoids a leading slash.
        if (path().length() == 0) return new ZipFileHandle(archive, name);
        return new ZipFileHandle(archive, path() + "/" + name);
    }

    @Override
    public FileHandle sibling(String name) {
        if (path().length() == 0) throw new GdxRuntimeException("Cannot get the sibling of the root.");
        File parent = file.getParentFile();
        // The parent comes from the base class's java.io.File. A top-level name has no parent, so
        // its sibling is just the bare name.
        return new ZipFileHandle(archive, parent == null ? name : parent.getPath() + "/" + name);
    }

    @Override
    public FileHandle parent() {
        File parent = file.getParentFile();
        // A top-level entry's parent is the root, with an empty path. The root's own parent is the
        // root again.
        return new ZipFileHandle(archive, parent == null ? "" : parent.getPath());
    }

    @Override
    public InputStream read() {
        if (archiveEntry == null) throw new GdxRuntimeException("File not found in zip: " + path() + " (" + archive.getName() + ")");
        try {
            // Each call opens a new stream from the archive, and the caller must close it.
            return archive.getInputStream(archiveEntry);
        } catch (IOException e) {
            throw new GdxRuntimeException("Error reading file from zip: " + path() + " (" + archive.getName() + ")", e);
        }
    }

    @Override
    public boolean exists() {
        return archiveEntry != null;
    }

    @Override
    public boolean isDirectory() {
        // False for a missing entry, so a path that is not in the zip is neither a file nor a
        // directory.
        return archiveEntry != null && archiveEntry.isDirectory();
    }

    @Override
    public long length() {
        // ZipEntry.getSize returns -1 when the archive does not record the size, and that value is
        // passed on unchanged.
        return archiveEntry == null ? 0 : archiveEntry.getSize();
    }

    @Override
    public long lastModified() {
        // Milliseconds since the epoch, or -1 when the entry records no time.
        return archiveEntry == null ? 0 : archiveEntry.getTime();
    }

    @Override
    public String toString() {
        return path();
    }
}
