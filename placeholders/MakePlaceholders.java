/*
 * MakePlaceholders: writes the placeholder assets of the game (missing art is a blank placeholder).
 *
 * It reads the plain lists beside it (files.txt: every file per bundle; regions/<atlas>.txt: the region names
 * of each atlas) and writes
 *   src/main/resources/firtload.index, readmix.index, minisecond.index, agng.rem  (zips encrypted with the
 *       program's own onjo.vutbay.Nucooi and Thenhung.KEY, as Thenhung.extract* decrypts them)
 *   stubs/www/sun79.zip  (the resource pack, plain zip, served over HTTP by the stand-in server)
 * Images are blank single-colour PNGs, fonts are DejaVu Sans with the letters the texts use (font()), sounds are
 * silence, the spine skeleton is one region and the animations named.
 *
 * Run from the project root, after the project is compiled (needs Nucooi and Thenhung in target/classes, the gdx
 * jar's FileHandle, and Debian's fonts-dejavu-core):
 *   java -cp target/classes:$HOME/.m2/repository/com/badlogicgames/gdx/gdx/1.11.0/gdx-1.11.0.jar \
 *       placeholders/MakePlaceholders.java
 * With --scan it writes nothing and lists the names src/main/java looks up that no list holds (lookups.txt).
 */

import brasazo.viecbang.thangibnh.Thenhung;
import com.badlogic.gdx.files.FileHandle;
import onjo.vutbay.Nucooi;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Everything runs from main: with --scan it only reads the lists and src/main/java, otherwise it
 * reads files.txt and builds every bundle in memory before writing any of them.
 */
public class MakePlaceholders {
    /**
     * All lists are resolved against this relative folder, so files.txt, lookups.txt and
     * regions/<atlas>.txt are found only when the working directory is the project root.
     */
    static final Path DIR = Path.of("placeholders");
    /**
     * Edge length for a png line with no size option and for any region written without =WxH.
     */
    static final int DEFAULT_SIZE = 128;
    /**
     * Matches one numeric range such as {1-20}; expand uses only the first match in a token.
     */
    static final Pattern RANGE = Pattern.compile("\\{(\\d+)-(\\d+)\\}");
    /**
     * A trailing token counts as an option when it is WxH (size), '#' with eight hex digits
     * (colour), or key=value such as anim=idle,run; \S* also lets the value be empty.
     */
    static final Pattern OPTION = Pattern.compile("\\d+x\\d+|#[0-9a-fA-F]{8}|\\w+=\\S*");

    /** One atlas region: name, index (-1 for none), size. */
    record Region(String name, int index, int w, int h) {}

    /**
     * Nothing is written until every files.txt line has been turned into bytes, so a bad line
     * stops the run before any output file is touched.
     */
    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("--scan")) {
            scan();
            return;
        }
        Map<String, Map<String, byte[]>> bundles = new LinkedHashMap<>();
        for (String line : lines(DIR.resolve("files.txt"))) {
            int colon = line.indexOf(": ");
            // The part after ': ' is split on runs of spaces and later rejoined, because a path
            // may itself contain spaces.
            List<String> tokens = new ArrayList<>(List.of(line.substring(colon + 2).trim().split(" +")));
            Map<String, String> opt = new LinkedHashMap<>();
            // Options are taken off the end while they match OPTION, always leaving at least one
            // token for the path. Example: 'a/b c.png 64x32 #ff000080' gives colour ff000080, then
            // size 64x32, and stops at c.png, so the path is 'a/b c.png'.
            while (tokens.size() > 1 && OPTION.matcher(tokens.get(tokens.size() - 1)).matches()) {
                String o = tokens.remove(tokens.size() - 1);
                // The key is 'colour' for '#', the text before '=' for key=value, and otherwise
                // 'size'. For WxH, indexOf('=') is -1, so substring(0) keeps the whole token as
                // the value.
                opt.put(o.startsWith("#") ? "colour" : o.contains("=") ? o.substring(0, o.indexOf('=')) : "size",
                        o.startsWith("#") ? o.substring(1) : o.substring(o.indexOf('=') + 1));
            }
            String path = String.join(" ", tokens);
            // LinkedHashMap keeps bundles and files in list order, which sets the entry order
            // inside each zip. A repeated path in one bundle replaces the earlier bytes.
            add(bundles.computeIfAbsent(line.substring(0, colon), k -> new LinkedHashMap<>()), path, opt);
        }
        Path resources = Path.of("src/main/resources");
        // createDirectories does nothing when the folder already exists, so repeated runs only
        // overwrite files.
        Files.createDirectories(resources);
        Files.createDirectories(Path.of("stubs/www"));
        // Maps each bundle name, the text before ': ' in files.txt, to the file name under
        // src/main/resources that receives that bundle's encrypted zip.
        Map<String, String> encrypted = Map.of(Thenhung.DECRYPT_DATA, Thenhung.BIN_DATA, Thenhung.DECRYPT_SOUND,
                Thenhung.BIN_SOUND, Thenhung.DECRYPT_MINIGAME, Thenhung.BIN_MINIGAME, Thenhung.DECRYPT_ASSETS,
                Thenhung.BIN_ASSETS);
        for (Map.Entry<String, Map<String, byte[]>> b : bundles.entrySet()) {
            // The plain zip goes through a temporary file because Nucooi.encrypt takes FileHandles
            // rather than bytes.
            File zip = File.createTempFile("placeholder", ".zip");
            Files.write(zip.toPath(), zip(b.getValue()));
            // A bundle name that is not one of the four keys gives null here and resolve then
            // throws, so files.txt may only name these bundles.
            File out = resources.resolve(encrypted.get(b.getKey())).toFile();
            Nucooi.encrypt(Thenhung.KEY, new FileHandle(zip), new FileHandle(out));
            System.out.println(out + " <- " + b.getKey() + " (" + b.getValue().size() + " files)");
            // Only the assets bundle is also copied unencrypted, under its bundle name. The copy
            // is made before the temporary zip is deleted.
            if (b.getKey().equals(Thenhung.DECRYPT_ASSETS)) {
                Files.copy(zip.toPath(), Path.of("stubs/www", b.getKey()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                System.out.println("stubs/www/" + b.getKey());
            }
            zip.delete();
        }
    }

    /** Adds the file at path (and the files it brings: page and font images) to a bundle. */
    static void add(Map<String, byte[]> bundle, String path, Map<String, String> opt) throws Exception {
        String base = path.substring(0, path.lastIndexOf('.'));
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String file = base.substring(base.lastIndexOf('/') + 1);
        // Colour is eight hex digits read as RRGGBBAA. It is used only for png lines and atlas
        // pages; fnt pages are white and json has no image.
        String colour = opt.getOrDefault("colour", "c8c8c850");
        switch (ext) {
            case "png" -> {
                // Without a size option the png is DEFAULT_SIZE square.
                String[] size = opt.getOrDefault("size", DEFAULT_SIZE + "x" + DEFAULT_SIZE).split("x");
                bundle.put(path, png(Integer.parseInt(size[0]), Integer.parseInt(size[1]), colour));
            }
            case "atlas" -> {
                List<Region> regions = regions(file);
                int page = 1;
                // page becomes the smallest power of two, starting at 1, that is not below the
                // largest region side. Example: regions 100x40 and 300x20 give 512, because 256 is
                // still below 300.
                for (Region r : regions) while (page < Math.max(r.w(), r.h())) page *= 2;
                // Every region is declared at bounds 0,0 on this single page, so all regions show
                // the same top-left corner of one plain-colour image.
                StringBuilder s = new StringBuilder(file + ".png\nsize: " + page + "," + page
                        + "\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n");
                for (Region r : regions) {
                    s.append(r.name()).append("\n  bounds: 0,0,").append(r.w()).append(',').append(r.h()).append('\n');
                    // The index line is written only for regions that came from a #from-to range,
                    // so indexed frames of one name stay distinct.
                    if (r.index() >= 0) s.append("  index: ").append(r.index()).append('\n');
                }
                bundle.put(path, s.toString().getBytes(StandardCharsets.UTF_8));
                // The page png is written next to the atlas under the same base path and in the
                // same bundle, matching the file + ".png" name in the atlas text.
                bundle.put(base + ".png", png(page, page, colour));
            }
            case "fnt" -> {
                // The font is built lazily by the first .fnt and then shared by every .fnt in
                // every bundle.
                if (fontPage == null) font();
                bundle.put(path, fontText.replace("file=\"page.png\"", "file=\"" + file + ".png\"").getBytes(StandardCharsets.UTF_8));
                bundle.put(base + ".png", fontPage);
            }
            case "json" -> {
                Region r = regions(file).get(0);
                StringBuilder anims = new StringBuilder();
                // The anim option is comma-separated, and a comma goes before every name but the
                // first. Each animation sets the root rotation to 0 at times 0 and 1, so it lasts
                // one second and moves nothing.
                for (String a : opt.getOrDefault("anim", "animation").split(","))
                    anims.append(anims.length() == 0 ? "" : ",").append('"').append(a)
                            .append("\":{\"bones\":{\"root\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":1,\"angle\":0}]}}}");
                String json = "{\"skeleton\":{\"spine\":\"3.6.53\",\"width\":" + r.w() + ",\"height\":" + r.h() + "},"
                        + "\"bones\":[{\"name\":\"root\"}],"
                        + "\"slots\":[{\"name\":\"" + r.name() + "\",\"bone\":\"root\",\"attachment\":\"" + r.name() + "\"}],"
                        + "\"skins\":{\"default\":{\"" + r.name() + "\":{\"" + r.name() + "\":{\"width\":" + r.w()
                        + ",\"height\":" + r.h() + "}}}},\"animations\":{" + anims + "}}\n";
                bundle.put(path, json.getBytes(StandardCharsets.UTF_8));
            }
            case "wav" -> bundle.put(path, silentWav());
            case "mp3" -> bundle.put(path, silentMp3());
            // Because add runs while files.txt is still being read, an unknown extension stops the
            // run before any file is written.
            default -> throw new IllegalArgumentException("no placeholder kind for " + path);
        }
    }

    /**
     * Absolute path; createFont throws when this font file is not installed.
     */
    static final String FONT_FILE = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
    static final int FONT_SIZE = 15;
    /**
     * fontText and fontPage are filled together by font(). fontPage being null means the font has
     * not been built yet.
     */
    static String fontText;
    static byte[] fontPage;

    /**
     * One font for every .fnt the program loads: DejaVu Sans (Debian's fonts-dejavu-core) drawn with the JDK's own
     * text drawing into one white page, in libGDX's BitmapFont text format, with ASCII and every other character
     * that the string literals under src/main/java and stubs/ use (the Vietnamese letters of the texts).
     */
    static void font() throws Exception {
        // TreeSet keeps code points in ascending order, so the char lines and the packing on the
        // page follow that order. Printable ASCII 32 to 126 is always present.
        Set<Integer> chars = new java.util.TreeSet<>();
        for (int c = 32; c < 127; c++) chars.add(c);
        Pattern literal = Pattern.compile("\"((?:\\\\.|[^\"\\\\\n])*)\"");
        List<Path> sources;
        // Both src/main/java and stubs must exist, or Files.walk throws. try-with-resources closes
        // the walk.
        try (Stream<Path> st = Stream.concat(Files.walk(Path.of("src/main/java")), Files.walk(Path.of("stubs")))) {
            sources = st.filter(p -> p.toString().endsWith(".java")).toList();
        }
        for (Path p : sources) {
            // Only code points above 126 are added, because ASCII is already present; repeats
            // collapse in the set.
            Matcher m = literal.matcher(Files.readString(p));
            while (m.find()) m.group(1).codePoints().filter(c -> c > 126).forEach(chars::add);
        }
        java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new File(FONT_FILE)).deriveFont((float) FONT_SIZE);
        // All glyphs go on this one 512x512 page, matching scaleW, scaleH and pages=1 in the
        // header.
        BufferedImage page = new BufferedImage(512, 512, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = page.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_TEXT_ANTIALIASING, java.awt.RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(Color.WHITE);
        java.awt.font.FontRenderContext frc = g.getFontRenderContext();
        java.awt.FontMetrics metrics = g.getFontMetrics();
        // base is the ascent, the distance from the line top to the baseline. x and y start at 1
        // to leave a one-pixel border, and rowHeight tracks the tallest glyph in the current row.
        int base = metrics.getAscent(), line = metrics.getHeight(), x = 1, y = 1, rowHeight = 0;
        // chars count is taken before the loop, and the loop writes exactly one char line per
        // entry, so the count always matches.
        StringBuilder out = new StringBuilder("info face=\"DejaVu Sans\" size=" + FONT_SIZE + " bold=0 italic=0 charset=\"\" unicode=1"
                + " stretchH=100 smooth=1 aa=1 padding=0,0,0,0 spacing=1,1\ncommon lineHeight=" + line + " base=" + base
                + " scaleW=512 scaleH=512 pages=1 packed=0\npage id=0 file=\"page.png\"\nchars count=" + chars.size() + "\n");
        for (int c : chars) {
            java.awt.font.GlyphVector glyph = font.createGlyphVector(frc, new String(Character.toChars(c)));
            // Bounds are measured with the pen at 0,0 on the baseline, so b.x and b.y are the
            // offsets of the glyph box from the pen, with b.y negative above the baseline.
            java.awt.Rectangle b = glyph.getPixelBounds(frc, 0, 0);
            // When the glyph and its one-pixel gap would pass 512, a new row starts below the
            // tallest glyph of the row just finished.
            if (x + b.width + 1 > 512) {
                x = 1;
                y += rowHeight + 1;
                rowHeight = 0;
            }
            // Drawing at x - b.x, y - b.y puts the box's top-left corner exactly at x,y. Empty
            // glyphs such as space are not drawn but still get a char line and an advance.
            if (b.width > 0) g.drawGlyphVector(glyph, x - b.x, y - b.y);
            // yoffset = base + b.y is the distance from the line top to the box top. Example:
            // ascent 14 and b.y -11 give yoffset 3.
            out.append("char id=").append(c).append(" x=").append(x).append(" y=").append(y).append(" width=").append(b.width)
                    .append(" height=").append(b.height).append(" xoffset=").append(b.x).append(" yoffset=").append(base + b.y)
                    .append(" xadvance=").append(Math.round(glyph.getGlyphMetrics(0).getAdvance())).append(" page=0 chnl=0\n");
            // The extra pixel after each glyph matches spacing=1,1 in the header.
            x += b.width + 1;
            rowHeight = Math.max(rowHeight, b.height);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(page, "png", png);
        fontText = out.toString();
        fontPage = png.toByteArray();
    }

    /** The regions listed in regions/<atlas>.txt: "name", "name=WxH", "name#2-3" (indexed), "pre{1-20}suf". */
    static List<Region> regions(String atlas) throws IOException {
        // Keyed by name#index, so a name and index given twice replaces the earlier size but keeps
        // the place of its first appearance.
        Map<String, Region> out = new LinkedHashMap<>();
        for (String line : lines(DIR.resolve("regions/" + atlas + ".txt"))) {
            for (String token : line.trim().split(" +")) {
                // from = to = -1 makes the loop below run once with index -1, the record's value
                // for 'no index'.
                int w = DEFAULT_SIZE, h = DEFAULT_SIZE, from = -1, to = -1;
                // The size is cut off first, then the index, so a token is written
                // name#from-to=WxH. Example: 'btn{1-3}#0-1=64x32' gives btn1, btn2 and btn3, each
                // with index 0 and 1, all 64x32.
                if (token.contains("=")) {
                    String[] size = token.substring(token.indexOf('=') + 1).split("x");
                    w = Integer.parseInt(size[0]);
                    h = Integer.parseInt(size[1]);
                    token = token.substring(0, token.indexOf('='));
                }
                if (token.contains("#")) {
                    // '#2' alone gives from = to = 2, because split returns one element; '#2-3'
                    // gives indexes 2 and 3.
                    String[] idx = token.substring(token.indexOf('#') + 1).split("-");
                    from = Integer.parseInt(idx[0]);
                    to = Integer.parseInt(idx[idx.length - 1]);
                    token = token.substring(0, token.indexOf('#'));
                }
                for (String name : expand(token))
                    for (int i = from; i <= to; i++) out.put(name + "#" + i, new Region(name, i, w, h));
            }
        }
        return new ArrayList<>(out.values());
    }

    /** "n{00-99}" gives n00..n99 (padded to the width of the lower bound), "x" gives x. */
    static List<String> expand(String token) {
        // Only the first {a-b} in the token is expanded; a second range stays as literal text.
        Matcher m = RANGE.matcher(token);
        if (!m.find()) return List.of(token);
        List<String> out = new ArrayList<>();
        // width is the number of digits in the lower bound as written, so leading zeros set the
        // padding: 'n{08-10}' gives n08, n09, n10, while 'n{8-10}' gives n8, n9, n10. If from is
        // greater than to, the list is empty.
        int from = Integer.parseInt(m.group(1)), to = Integer.parseInt(m.group(2)), width = m.group(1).length();
        for (int i = from; i <= to; i++)
            out.add(token.substring(0, m.start()) + String.format("%0" + width + "d", i) + token.substring(m.end()));
        return out;
    }

    static byte[] png(int w, int h, String rgba) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        // Parsed as a long because Integer.parseInt would reject eight-digit values above
        // 7fffffff. Example: ff000080 gives red 255, green 0, blue 0, alpha 128.
        long c = Long.parseLong(rgba, 16);
        int argb = new Color((int) (c >> 24) & 255, (int) (c >> 16) & 255, (int) (c >> 8) & 255, (int) c & 255).getRGB();
        // Every pixel gets the same packed ARGB value from Color.getRGB, the layout TYPE_INT_ARGB
        // stores.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, argb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 0.1 s of silence: PCM, 16 bit, mono, 22050 Hz. */
    static byte[] silentWav() {
        // 22050 / 10 = 2205 samples of 2 bytes each gives 4410 data bytes.
        int rate = 22050, data = rate / 10 * 2;
        // ByteBuffer.allocate zero-fills, so the data bytes after the 44-byte header are silence
        // without being written.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // The RIFF size 36 + data is the file length minus the 8 bytes of 'RIFF' and this field.
        // The fmt chunk is 16 bytes: PCM format 1, one channel, the rate, byte rate rate * 2,
        // block align 2, 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(data);
        return b.array();
    }

    /** Ten silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): header, then zero side info and data. */
    static byte[] silentMp3() {
        // Layer III frame length is 144 * bitrate / sample rate; integer division gives 417 bytes
        // with no padding byte.
        int frame = 144 * 128000 / 44100;
        byte[] out = new byte[frame * 10];
        // Only the four header bytes of each frame are set; the rest of the zero-filled array
        // stays zero.
        for (int f = 0; f < 10; f++) {
            out[f * frame] = (byte) 0xFF;
            out[f * frame + 1] = (byte) 0xFB;
            out[f * frame + 2] = (byte) 0x90;
            out[f * frame + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** A zip of the files, each folder entry before the files in it (ZipExtractor makes no parent folders). */
    static byte[] zip(Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // dirs is shared across all files, so a folder used by many files gets one entry; add
        // returns false for a folder already written.
        Set<String> dirs = new LinkedHashSet<>();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String[] parts = f.getKey().split("/");
                String dir = "";
                // Writes every parent level in order: 'a/b/c.png' writes 'a/', then 'a/b/', then
                // the file.
                for (int i = 0; i < parts.length - 1; i++) {
                    dir += parts[i] + "/";
                    if (dirs.add(dir)) put(zip, dir, null);
                }
                put(zip, f.getKey(), f.getValue());
            }
        }
        return bytes.toByteArray();
    }

    static void put(ZipOutputStream zip, String name, byte[] data) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(946684800000L); // fixed time: the same lists give the same bytes
        zip.putNextEntry(e);
        // Folder entries pass null and get no content; the trailing '/' in their names marks them
        // as folders.
        if (data != null) zip.write(data);
        zip.closeEntry();
    }

    /** The lines of a list, without comments and blank lines. */
    static List<String> lines(Path p) throws IOException {
        List<String> out = new ArrayList<>();
        // Only lines with '#' in the first column are dropped. An indented '# ...' line is kept,
        // stripped, as data.
        for (String l : Files.readAllLines(p)) if (!l.isBlank() && !l.startsWith("#")) out.add(l.strip());
        return out;
    }

    /**
     * Lists the names src/main/java looks up that the lists lack: literals passed to findRegion(s)/getDrawable
     * /createPatch/createSprite/getPatch/getRegion through a receiver named in lookups.txt (checked against that
     * atlas), to new GameButton("x") / new GameButton("x", "y", ...) / changeImage("x") (main atlas), and, as
     * "maybe", other literals shaped like region names (a_b, a-b) found in no list.
     */
    static void scan() throws IOException {
        // receivers maps a variable name to the atlas named before ':' in lookups.txt, and a name
        // listed under two atlases keeps the later one. The key 'ignore' instead lists literals
        // that must never be reported as 'maybe'.
        Map<String, String> receivers = new LinkedHashMap<>();
        Set<String> ignore = new LinkedHashSet<>(), all = new LinkedHashSet<>();
        Map<String, Set<String>> atlases = new LinkedHashMap<>();
        for (String line : lines(DIR.resolve("lookups.txt"))) {
            String key = line.substring(0, line.indexOf(':'));
            for (String r : line.substring(line.indexOf(':') + 1).trim().split(" +")) {
                if (key.equals("ignore")) ignore.add(r);
                else receivers.put(r, key);
            }
        }
        // Each distinct atlas is read once. names holds both the bare name and name#index so
        // lookups with and without an index both match, and all is the union over these atlases.
        for (String atlas : new LinkedHashSet<>(receivers.values())) {
            Set<String> names = new LinkedHashSet<>();
            for (Region r : regions(atlas)) {
                names.add(r.name());
                names.add(r.name() + "#" + r.index());
            }
            atlases.put(atlas, names);
            all.addAll(names);
        }
        // Group 1 is the receiver word, which may be followed by '()', and it is null when the
        // call follows a ')'. Group 2 is the method, group 3 the name and group 4 an optional int
        // index. The GameButton branch sets group 5 and captures the first literal in group 6 and
        // a second literal in group 8.
        Pattern call = Pattern.compile("(?:(\\w+)(?:\\(\\))?|\\))\\s*\\.\\s*(findRegions?|getDrawable|createPatch|createSprite|getPatch|getRegion|changeImage)"
                + "\\(\\s*\"([^\"]*)\"\\s*(?:,\\s*(\\d+)\\s*)?\\)|new (GameButton)\\(\\s*\"([^\"]*)\"\\s*(\\)|,\\s*\"([^\"]*)\"\\s*,)");
        // A literal that starts with a letter and later has '_' or '-', such as "btn_ok" or
        // "chip-0", counts as shaped like a region name.
        Pattern shaped = Pattern.compile("\"([A-Za-z][A-Za-z0-9]*[_-][A-Za-z0-9_-]*)\"");
        List<Path> sources;
        try (Stream<Path> s = Files.walk(Path.of("src/main/java"))) {
            // Sorted so the report order is the same on every run.
            sources = s.filter(p -> p.toString().endsWith(".java")).sorted().toList();
        }
        for (Path p : sources) {
            List<String> text = Files.readAllLines(p);
            // Matching is done line by line, so a call and its literal must sit on one line to be
            // checked.
            for (int n = 0; n < text.size(); n++) {
                String where = p + ":" + (n + 1);
                // seen holds the names already checked on this line, without their index, so the
                // 'maybe' pass does not report them again.
                Set<String> seen = new LinkedHashSet<>();
                Matcher m = call.matcher(text.get(n));
                while (m.find()) {
                    // GameButton constructors and every changeImage call are checked against the
                    // atlas listed for the receiver GameButton, whatever object changeImage is
                    // called on.
                    String recv = m.group(5) != null || "changeImage".equals(m.group(2)) ? "GameButton" : m.group(1);
                    String atlas = receivers.get(recv);
                    // A receiver that is not in lookups.txt, or a null receiver after ')', is
                    // checked against all listed atlases together.
                    Set<String> names = atlas == null ? all : atlases.get(atlas);
                    // findRegion("x", 2) is checked as x#2, which is present only when the lists
                    // give x an index 2.
                    List<String> wanted = new ArrayList<>();
                    if (m.group(5) != null) {
                        wanted.add(m.group(6));
                        if (m.group(8) != null) wanted.add(m.group(8));
                    } else wanted.add(m.group(3) + (m.group(4) != null ? "#" + m.group(4) : ""));
                    for (String w : wanted) {
                        seen.add(w.replaceAll("#.*", ""));
                        if (!names.contains(w))
                            System.out.println("missing " + w + " in " + (atlas == null ? "any list" : "regions/" + atlas + ".txt") + "  " + where);
                    }
                }
                m = shaped.matcher(text.get(n));
                // A shaped literal is reported only when it is in no list, was not already checked
                // on this line, is not ignored, and the line does not start with '*' or '//'.
                while (m.find())
                    if (!all.contains(m.group(1)) && !seen.contains(m.group(1)) && !ignore.contains(m.group(1))
                            && !text.get(n).trim().startsWith("*") && !text.get(n).trim().startsWith("//"))
                        System.out.println("maybe   " + m.group(1) + "  " + where);
            }
        }
    }
}
