/*
 * Routes each loopback request by its first path segment in handle. The stock and S3 paths are
 * answered before any token check, and the token and revoke endpoints come next. Everything else
 * must carry a bearer token that accessTokens maps to the same drive before box, dropbox,
 * oneDrive, googleDrive or googlePhotos runs. State is kept in the concurrent maps and on disk
 * under root. Item ids come from idOf, which numbers files from 1000 in the order they are first
 * seen, and item resolves only ids already given out, so a client must list or create an item
 * before it can address that item by id. An IOException or RuntimeException in a handler becomes a
 * 500 carrying the exception text.
 */
package hosts;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the outside hosts the app calls and that can't be had here: the cloud drives Box, Dropbox and
 * OneDrive with their sign-in pages and token endpoints, Google Drive and Google Photos (the photos library: albums are
 * the folders of root/googlephotos, media items the files under it). One JDK HTTP server on loopback serves them all, each host
 * under its own first path segment (http://127.0.0.1:PORT/api.box.com/...), and sets the app's `luma.baseUrl.<host>`
 * setting of every host it serves while it runs. The drives are folders on the local disk (root/box, root/dropbox,
 * root/onedrive): listings read the folders, uploads store files, downloads serve them, searches match the names held.
 * Sign-in: {@link #authorize} plays the sign-in page (it answers the code's authorization request with the redirect
 * carrying a fresh code); the token endpoints exchange only codes issued so, and the drives answer only the access
 * tokens issued (401 otherwise).
 */
public final class LoopbackHosts implements AutoCloseable {
    /** Every host the code names that this replacement serves (the setting's keys). */
    public static final String[] HOSTS = {
        "api.box.com", "upload.box.com", "account.box.com",
        "api.dropbox.com", "api.dropboxapi.com", "content.dropboxapi.com", "www.dropbox.com",
        "graph.microsoft.com", "login.live.com",
        "s3.us-west-2.amazonaws.com",
        "api.audioblocks.com", "api.videoblocks.com",
        "www.googleapis.com", "oauth2.googleapis.com", "accounts.google.com",
        "photoslibrary.googleapis.com",
    };

    private final File root;
    private final HttpServer server;
    private final Gson gson = new Gson();
    /** Issued sign-in codes, access tokens and refresh tokens, each with its drive. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** The PKCE challenge (S256) a code was issued under, checked against the verifier at the exchange. */
    private final Map<String, String> challenges = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Box and OneDrive address items by id: the ids given out, each with its file. */
    private final Map<String, File> ids = new ConcurrentHashMap<>();
    private final Map<String, String> idsByPath = new ConcurrentHashMap<>();

    private LoopbackHosts(File root) throws IOException {
        this.root = root;
        for (String drive : new String[] {"box", "dropbox", "onedrive", "googledrive", "googlephotos"}) new File(root, drive).mkdirs();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the hosts over the drives' folders under [root] and points the app's setting of each host at them. */
    public static LoopbackHosts start(File root) throws IOException {
        LoopbackHosts hosts = new LoopbackHosts(root);
        hosts.server.start();
        for (String host : HOSTS) System.setProperty("luma.baseUrl." + host, hosts.baseUrl(host));
        return hosts;
    }

    public String baseUrl(String host) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + host + "/";
    }

    /** The folder that holds the drive (box, dropbox or onedrive). */
    public File drive(String name) {
        return new File(root, name);
    }

    @Override
    public void close() {
        for (String host : HOSTS) System.clearProperty("luma.baseUrl." + host);
        server.stop(0);
    }

    /**
     * The sign-in page: the user signs in and allows access, the page redirects to the request's redirect_uri with a
     * new code and the request's state (the intent a browser hands back to the app). A request to a host this
     * replacement doesn't serve is refused.
     */
    public String authorize(String requestUrl) {
        URI uri = URI.create(requestUrl);
        String host = uri.getHost();
        if ("127.0.0.1".equals(host)) host = uri.getPath().split("/")[1];
        String drive = driveOf(host);
        if (drive == null) throw new IllegalArgumentException("no sign-in page for " + requestUrl);
        Map<String, String> query = form(uri.getRawQuery());
        String code = UUID.randomUUID().toString();
        codes.put(code, drive);
        if (query.containsKey("code_challenge")) challenges.put(code, query.get("code_challenge"));
        String redirect = query.get("redirect_uri");
        String state = query.get("state");
        return redirect + "?code=" + code + (state != null ? "&state=" + URLEncoder.encode(state, StandardCharsets.UTF_8) : "");
    }

    /** The access tokens issued so far expire (as they do after their expires_in); with [refreshToo] the refresh tokens are revoked as well. */
    public void expireAccessTokens(boolean refreshToo) {
        accessTokens.clear();
        if (refreshToo) refreshTokens.clear();
    }

    /** How many access tokens of [drive] the hosts still take (not expired or revoked). */
    public long liveAccessTokens(String drive) {
        return accessTokens.values().stream().filter(drive::equals).count();
    }

    private static String driveOf(String host) {
        if (host == null) return null;
        if (host.contains("dropbox")) return "dropbox";
        if (host.endsWith("box.com")) return "box";
        if (host.equals("graph.microsoft.com") || host.equals("login.live.com")) return "onedrive";
        if (host.endsWith("googleapis.com") || host.equals("accounts.google.com")) return "googledrive";
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getRawPath().split("/", 3);
            String host = parts.length > 1 ? parts[1] : "";
            String path = parts.length > 2 ? parts[2] : "";
            String drive = driveOf(host);
            if (host.endsWith("blocks.com") && path.startsWith("stock-file/")) {
                File file = new File(new File(new File(root, "stock"), "videos"), URLDecoder.decode(path.substring("stock-file/".length()), StandardCharsets.UTF_8));
                if (file.isFile()) sendFile(exchange, file); else send(exchange, 404, "{\"error\":\"not_found\"}");
                return;
            }
            if (host.endsWith("blocks.com")) {
                stock(exchange, host, path);
                return;
            }
            if (host.endsWith("amazonaws.com")) {
                s3(exchange, path);
                return;
            }
            if (drive == null) {
                send(exchange, 404, "{\"error\":\"unknown host\"}");
                return;
            }
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.startsWith("oauth2/token") || path.startsWith("oauth20_token.srf") || (host.equals("oauth2.googleapis.com") && path.equals("token"))) {
                token(exchange, drive, form(new String(body, StandardCharsets.UTF_8)));
                return;
            }
            if (host.equals("photoslibrary.googleapis.com") && path.startsWith("media/")) {
                File file = ids.get(path.substring(6).split("=")[0]);
                sendFile(exchange, file != null ? file : new File(root, "none"));
                return;
            }
            if (path.equals("oauth2/revoke") || (host.equals("oauth2.googleapis.com") && path.equals("revoke"))) {
                accessTokens.remove(form(new String(body, StandardCharsets.UTF_8)).getOrDefault("token", ""));
                send(exchange, 200, "{}");
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            if (!drive.equals(accessTokens.get(token))) {
                send(exchange, 401, "{\"error\":\"invalid_token\"}");
                return;
            }
            switch (drive) {
                case "box": box(exchange, host, path, body); break;
                case "dropbox": dropbox(exchange, path, body, token); break;
                case "googledrive":
                    if (host.equals("photoslibrary.googleapis.com")) googlePhotos(exchange, path, body);
                    else googleDrive(exchange, path, body);
                    break;
                default: oneDrive(exchange, path, body); break;
            }
        } catch (IOException | RuntimeException e) {
            send(exchange, 500, gson.toJson(Map.of("error", String.valueOf(e))));
        }
    }

    private void token(HttpExchange exchange, String drive, Map<String, String> fields) throws IOException {
        String grant = fields.get("grant_type");
        boolean known;
        if ("authorization_code".equals(grant)) {
            String code = fields.getOrDefault("code", "");
            String challenge = challenges.remove(code);
            known = drive.equals(codes.remove(code)) && (challenge == null || challenge.equals(s256(fields.get("code_verifier"))));
        } else if ("refresh_token".equals(grant)) {
            known = drive.equals(refreshTokens.get(fields.getOrDefault("refresh_token", "")));
        } else {
            known = false;
        }
        if (!known) {
            send(exchange, 400, "{\"error\":\"invalid_grant\"}");
            return;
        }
        String access = drive + "-access-" + UUID.randomUUID();
        String refresh = drive + "-refresh-" + UUID.randomUUID();
        accessTokens.put(access, drive);
        refreshTokens.put(refresh, drive);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", access);
        answer.put("refresh_token", refresh);
        answer.put("token_type", "bearer");
        // expires_in is always 3600, yet the tokens issued here never lapse with time. They stop
        // working only through expireAccessTokens or a revoke, unlike the real token services,
        // which reject an access token once its expires_in has passed.
        answer.put("expires_in", 3600);
        send(exchange, 200, gson.toJson(answer));
    }

    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- The stock library (api.videoblocks.com, api.audioblocks.com) ----

    private void stock(HttpExchange exchange, String host, String path) throws IOException {
        String[] seg = path.split("/");
        // The stock APIs answer only signed requests: an API key, an expiry still ahead and an HMAC-SHA256 (hex) of the path.
        Map<String, String> signature = form(exchange.getRequestURI().getRawQuery());
        String expires = signature.getOrDefault("EXPIRES", "");
        // Only the shape of the signature is checked. Any 64 lowercase hex digits pass as the
        // HMAC, and the value is never recomputed from a key, so a request with a wrong HMAC is
        // answered here even though the stock service would refuse it.
        if (signature.getOrDefault("APIKEY", "").isEmpty() || !expires.matches("\\d+")
                || Long.parseLong(expires) < System.currentTimeMillis() / 1000 || !signature.getOrDefault("HMAC", "").matches("[0-9a-f]{64}")) {
            send(exchange, 401, "{\"error\":\"unsigned\"}");
            return;
        }
        if (exchange.getRequestMethod().equals("POST") && path.contains("/stock-item/dispute/")) {
            // A claim dispute is kept as a received form, one file per dispute, under root/disputes/<item>/.
            Map<String, String> fields = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            File folder = new File(new File(root, "disputes"), seg[seg.length - 1]);
            folder.mkdirs();
            // Written whole beside it, then moved under its number: a reader never meets a file half written.
            File received = File.createTempFile("dispute", ".part", folder.getParentFile());
            Files.writeString(received.toPath(), gson.toJson(new java.util.TreeMap<>(fields)));
            Files.move(received.toPath(), new File(folder, (folder.list().length + 1) + ".json").toPath(), java.nio.file.StandardCopyOption.ATOMIC_MOVE);
            send(exchange, 200, "{\"success\":true}");
        } else if (path.startsWith("api/v2/videos/")) {
            stockVideos(exchange, host, path.substring("api/v2/videos/".length()));
        } else {
            send(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    /**
     * The stock video catalogue, held as files: root/stock/videos/COLLECTION/ID-TITLE.EXT (numeric collection and item
     * ids). Collections list the numbered folders, a collection its items, an item's details come from its file (the
     * title from its name, the keywords from the title's words), and a download answers the URL the file is served at.
     */
    private void stockVideos(HttpExchange exchange, String host, String path) throws IOException {
        File videos = new File(new File(root, "stock"), "videos");
        String[] seg = path.split("/");
        if (path.equals("collections")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (File folder : sorted(videos)) if (folder.isDirectory() && folder.getName().matches("\\d+")) list.add(Map.of("id", Integer.parseInt(folder.getName())));
            send(exchange, 200, gson.toJson(list));
        } else if (seg.length == 2 && seg[0].equals("collections") && new File(videos, seg[1]).isDirectory()) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (File file : sorted(new File(videos, seg[1]))) list.add(Map.of("id", itemId(file)));
            send(exchange, 200, gson.toJson(list));
        } else if (path.startsWith("stock-item/details/") && stockItem(videos, seg[seg.length - 1]) != null) {
            File file = stockItem(videos, seg[seg.length - 1]);
            String title = file.getName().replaceFirst("^\\d+-", "").replaceFirst("\\.[^.]*$", "");
            String url = baseUrl(host) + "stock-file/" + URLEncoder.encode(videos.toPath().relativize(file.toPath()).toString(), StandardCharsets.UTF_8);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", itemId(file));
            info.put("title", title);
            info.put("description", "");
            info.put("categories", List.of(file.getParentFile().getName()));
            info.put("keywords", List.of(title.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
            info.put("download_formats", Map.of("MP4", Map.of()));
            info.put("duration", 0);
            info.put("has_alpha", false);
            info.put("is_new", false);
            info.put("preview_urls", Map.of("_180p", url));
            info.put("thumbnail_url", url);
            info.put("type", "footage");
            send(exchange, 200, gson.toJson(info));
        } else if (path.startsWith("stock-item/download/") && stockItem(videos, seg[seg.length - 1]) != null) {
            File file = stockItem(videos, seg[seg.length - 1]);
            send(exchange, 200, gson.toJson(Map.of("url", baseUrl(host) + "stock-file/" + URLEncoder.encode(videos.toPath().relativize(file.toPath()).toString(), StandardCharsets.UTF_8))));
        } else {
            send(exchange, 404, "{\"error\":\"not_found\"}");
        }
    }

    private static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        if (files == null) return new File[0];
        java.util.Arrays.sort(files);
        return files;
    }

    private static int itemId(File file) {
        return Integer.parseInt(file.getName().replaceFirst("-.*$", "").replaceFirst("\\.[^.]*$", ""));
    }

    /** The catalogue's file of stock item [id] (in any collection), or null. */
    private static File stockItem(File videos, String id) {
        for (File folder : sorted(videos)) for (File file : sorted(folder)) if (file.isFile() && String.valueOf(itemId(file)).equals(id)) return file;
        return null;
    }

    /** The disputes received for the stock item [itemId], oldest first, each as its fields. */
    public List<Map<String, String>> disputes(int itemId) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        File folder = new File(new File(root, "disputes"), String.valueOf(itemId));
        for (int i = 1; new File(folder, i + ".json").exists(); i++) {
            list.add(gson.fromJson(Files.readString(new File(folder, i + ".json").toPath()), new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType()));
        }
        return list;
    }

    // ---- S3: objects by bucket and key (path style), under root/s3 ----

    private void s3(HttpExchange exchange, String path) throws IOException {
        File object = new File(new File(root, "s3"), URLDecoder.decode(path, StandardCharsets.UTF_8));
        // No AWS signature or credentials are checked on any S3 request, unlike S3, which refuses
        // unsigned or wrongly signed requests to a private bucket. A GET of a missing key gets
        // this server's JSON 404 rather than S3's XML NoSuchKey error.
        if (exchange.getRequestMethod().equals("PUT")) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (exchange.getRequestHeaders().containsKey("x-amz-decoded-content-length")) body = awsChunks(body);
            object.getParentFile().mkdirs();
            Files.write(object.toPath(), body);
            String md5;
            try {
                md5 = java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("MD5").digest(body));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            exchange.getResponseHeaders().add("ETag", "\"" + md5 + "\"");
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        } else {
            sendFile(exchange, object);
        }
    }

    /** The stored object of [bucket] under [key] (root/s3/bucket/key). */
    public File s3Object(String bucket, String key) {
        return new File(new File(new File(root, "s3"), bucket), key);
    }

    // ---- Box: items by id, "0" is the root ----

    private void box(HttpExchange exchange, String host, String path, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        File base = drive("box");
        String[] seg = path.split("/");
        if (host.equals("upload.box.com") && path.equals("api/2.0/files/content")) {
            Map<String, byte[]> form = multipart(exchange, body);
            JsonObject attributes = gson.fromJson(new String(form.get("attributes"), StandardCharsets.UTF_8), JsonObject.class);
            File folder = item(base, attributes.getAsJsonObject("parent").get("id").getAsString(), "0");
            // An upload whose name already exists in the target folder silently overwrites that
            // file. Box instead answers 409 item_name_in_use and expects a new version to go
            // through the file's own content endpoint.
            File stored = new File(folder, attributes.get("name").getAsString());
            Files.write(stored.toPath(), form.get("file"));
            send(exchange, 201, gson.toJson(Map.of("entries", List.of(Map.of("id", idOf(stored), "name", stored.getName())))));
        } else if (path.equals("2.0/users/me")) {
            send(exchange, 200, gson.toJson(Map.of("name", "Box user", "space_amount", base.getUsableSpace())));
        } else if (seg.length == 4 && seg[1].equals("folders") && seg[3].equals("items")) {
            File folder = item(base, seg[2], "0");
            List<Object> entries = new ArrayList<>();
            for (File child : children(folder)) entries.add(boxEntry(child));
            send(exchange, 200, gson.toJson(Map.of("entries", entries)));
        } else if (path.equals("2.0/search")) {
            String ancestor = query.get("ancestor_folder_ids");
            File folder = ancestor != null ? item(base, ancestor, "0") : base;
            String type = query.get("type");
            String text = query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            List<Object> entries = new ArrayList<>();
            for (File found : descendants(folder)) {
                boolean typeMatches = type == null || type.equals(found.isDirectory() ? "folder" : "file");
                if (typeMatches && found.getName().toLowerCase(Locale.ROOT).contains(text)) entries.add(boxEntry(found));
            }
            send(exchange, 200, gson.toJson(Map.of("entries", entries)));
        } else if (path.equals("2.0/folders") && method.equals("POST")) {
            JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            File folder = new File(item(base, request.getAsJsonObject("parent").get("id").getAsString(), "0"), request.get("name").getAsString());
            if (folder.exists()) {
                send(exchange, 409, "{\"code\":\"item_name_in_use\"}");
                return;
            }
            folder.mkdirs();
            send(exchange, 201, gson.toJson(Map.of("id", idOf(folder), "name", folder.getName())));
        } else if (seg.length == 4 && seg[1].equals("files") && seg[3].equals("content")) {
            sendFile(exchange, item(base, seg[2], "0"));
        } else if (seg.length == 3 && seg[1].equals("files")) {
            File file = item(base, seg[2], "0");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("name", file.getName());
            File parent = file.getParentFile();
            info.put("parent", Map.of("id", parent.equals(base) ? "0" : idOf(parent)));
            if (method.equals("PUT")) info.put("shared_link", Map.of("url", baseUrl("api.box.com") + "2.0/files/" + seg[2] + "/content"));
            send(exchange, 200, gson.toJson(info));
        } else {
            send(exchange, 404, "{\"code\":\"not_found\"}");
        }
    }

    private Map<String, Object> boxEntry(File file) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", idOf(file));
        entry.put("type", file.isDirectory() ? "folder" : "file");
        entry.put("name", file.getName());
        entry.put("size", file.isDirectory() ? 0L : file.length());
        return entry;
    }

    // ---- Dropbox: items by path, "" is the root ----

    private void dropbox(HttpExchange exchange, String path, byte[] body, String token) throws IOException {
        File base = drive("dropbox");
        String argument = exchange.getRequestHeaders().getFirst("Dropbox-API-Arg");
        JsonObject request = argument != null ? gson.fromJson(argument, JsonObject.class)
            : body.length > 0 && body[0] == '{' ? gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
        String itemPath = request.has("path") ? request.get("path").getAsString() : "";
        File file = new File(base, itemPath);
        switch (path) {
            case "2/files/list_folder": {
                List<Object> entries = new ArrayList<>();
                for (File child : children(file)) entries.add(dropboxEntry(base, child));
                // has_more is always false and no cursor is given, so a whole folder comes back in
                // one answer. Dropbox may instead split a listing into pages that the client
                // continues with list_folder/continue.
                send(exchange, 200, gson.toJson(Map.of("entries", entries, "has_more", false)));
                break;
            }
            case "2/files/search":
            case "2/files/search_v2": {
                String text = request.has("query") ? request.get("query").getAsString().toLowerCase(Locale.ROOT) : "";
                List<Object> matches = new ArrayList<>();
                for (File found : descendants(file)) {
                    if (found.getName().toLowerCase(Locale.ROOT).contains(text)) matches.add(Map.of("metadata", dropboxEntry(base, found)));
                }
                send(exchange, 200, gson.toJson(Map.of("matches", matches)));
                break;
            }
            case "2/files/create_folder_v2":
                if (file.exists()) {
                    send(exchange, 409, "{\"error_summary\":\"path/conflict/folder/\"}");
                    return;
                }
                file.mkdirs();
                send(exchange, 200, gson.toJson(Map.of("metadata", Map.of("path_lower", pathOf(base, file).toLowerCase(Locale.ROOT), "name", file.getName()))));
                break;
            case "2/files/upload":
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), body);
                send(exchange, 200, gson.toJson(dropboxEntry(base, file)));
                break;
            case "2/files/download":
                sendFile(exchange, file);
                break;
            case "2/users/get_current_account":
                send(exchange, 200, gson.toJson(Map.of("name", Map.of("display_name", "Dropbox user"))));
                break;
            case "2/users/get_space_usage":
                send(exchange, 200, gson.toJson(Map.of("used", size(base), "allocation", Map.of("allocated", size(base) + base.getUsableSpace()))));
                break;
            case "2/auth/token/revoke":
                accessTokens.remove(token);
                send(exchange, 200, "null");
                break;
            case "2/sharing/create_shared_link_with_settings":
                send(exchange, 200, gson.toJson(Map.of("url", baseUrl("content.dropboxapi.com") + "shared" + pathOf(base, file))));
                break;
            default:
                send(exchange, 404, "{\"error_summary\":\"not_found\"}");
        }
    }

    private static Map<String, Object> dropboxEntry(File base, File file) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put(".tag", file.isDirectory() ? "folder" : "file");
        entry.put("name", file.getName());
        entry.put("path_display", pathOf(base, file));
        if (file.isFile()) entry.put("size", file.length());
        return entry;
    }

    private static String pathOf(File base, File file) {
        return "/" + base.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }

    // ---- OneDrive (Microsoft Graph): items by id, "root" is the root ----

    private void oneDrive(HttpExchange exchange, String path, byte[] body) throws IOException {
        String method = exchange.getRequestMethod();
        File base = drive("onedrive");
        String decoded = URLDecoder.decode(path, StandardCharsets.UTF_8);
        if (decoded.equals("me")) {
            send(exchange, 200, gson.toJson(Map.of("displayName", "OneDrive user")));
        } else if (decoded.equals("me/drive")) {
            send(exchange, 200, gson.toJson(Map.of("quota", Map.of("remaining", base.getUsableSpace()))));
        } else if (decoded.startsWith("me/drive/root/search(q='")) {
            String text = decoded.substring("me/drive/root/search(q='".length(), decoded.length() - 2).toLowerCase(Locale.ROOT);
            List<Object> values = new ArrayList<>();
            for (File found : descendants(base)) {
                if (found.getName().toLowerCase(Locale.ROOT).contains(text)) values.add(oneDriveEntry(found));
            }
            send(exchange, 200, gson.toJson(Map.of("value", values)));
        } else if (decoded.startsWith("me/drive/items/")) {
            String rest = decoded.substring("me/drive/items/".length());
            if (rest.contains(":/")) {
                // {parent}:/{name}:/content
                String[] pieces = rest.split(":/");
                File stored = new File(item(base, pieces[0], "root"), pieces[1]);
                Files.write(stored.toPath(), body);
                send(exchange, 201, gson.toJson(oneDriveEntry(stored)));
                return;
            }
            String[] seg = rest.split("/");
            File file = item(base, seg[0], "root");
            if (seg.length == 1) {
                File parent = file.getParentFile();
                send(exchange, 200, gson.toJson(Map.of("name", file.getName(), "parentReference", Map.of("id", parent.equals(base) ? "root" : idOf(parent)))));
            } else if (seg[1].equals("content")) {
                sendFile(exchange, file);
            } else if (seg[1].equals("children") && method.equals("POST")) {
                JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
                File folder = new File(file, request.get("name").getAsString());
                folder.mkdirs();
                send(exchange, 201, gson.toJson(oneDriveEntry(folder)));
            } else if (seg[1].equals("children")) {
                boolean foldersOnly = exchange.getRequestURI().getRawQuery() != null && form(exchange.getRequestURI().getRawQuery()).getOrDefault("$filter", "").equals("folder ne null");
                List<Object> values = new ArrayList<>();
                for (File child : children(file)) if (!foldersOnly || child.isDirectory()) values.add(oneDriveEntry(child));
                send(exchange, 200, gson.toJson(Map.of("value", values)));
            } else {
                send(exchange, 404, "{\"error\":{\"code\":\"itemNotFound\"}}");
            }
        } else {
            send(exchange, 404, "{\"error\":{\"code\":\"itemNotFound\"}}");
        }
    }

    private Map<String, Object> oneDriveEntry(File file) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", idOf(file));
        entry.put("name", file.getName());
        entry.put("webUrl", baseUrl("graph.microsoft.com") + "me/drive/items/" + idOf(file) + "/content");
        if (file.isDirectory()) {
            entry.put("folder", Map.of("childCount", children(file).size()));
        } else {
            entry.put("size", file.length());
            String mimeType = java.net.URLConnection.guessContentTypeFromName(file.getName());
            entry.put("file", mimeType != null ? Map.of("mimeType", mimeType) : Map.of());
        }
        return entry;
    }

    // ---- Google Drive: items by id, "root" is the root ----

    private void googleDrive(HttpExchange exchange, String path, byte[] body) throws IOException {
        File base = drive("googledrive");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        if (path.equals("oauth2/v2/userinfo")) {
            send(exchange, 200, gson.toJson(Map.of("name", "Google user")));
        } else if (path.equals("drive/v3/about")) {
            send(exchange, 200, gson.toJson(Map.of("user", Map.of("displayName", "Drive user"),
                "storageQuota", Map.of("limit", size(base) + base.getUsableSpace(), "usage", size(base)))));
        } else if (path.equals("drive/v3/files") && method.equals("GET")) {
            String q = query.getOrDefault("q", "");
            List<Object> files = new ArrayList<>();
            // Only two query forms are read: a parent test and a "name contains" test. Because the
            // parent test is tried first, a q holding both tests lists the parent's children and
            // ignores the name. Any other q gives an empty list, whereas Drive evaluates its full
            // query language.
            if (q.contains("' in parents")) {
                for (File child : children(item(base, q.substring(q.indexOf('\'') + 1, q.indexOf("' in parents")), "root"))) files.add(googleEntry(base, child));
            } else if (q.startsWith("name contains '")) {
                String text = q.substring(15, q.indexOf("' and")).replace("\\'", "'").toLowerCase(Locale.ROOT);
                for (File found : descendants(base)) if (found.getName().toLowerCase(Locale.ROOT).contains(text)) files.add(googleEntry(base, found));
            }
            send(exchange, 200, gson.toJson(Map.of("files", files)));
        } else if (path.equals("drive/v3/files") && method.equals("POST")) {
            JsonObject request = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            File folder = new File(item(base, request.getAsJsonArray("parents").get(0).getAsString(), "root"), request.get("name").getAsString());
            folder.mkdirs();
            send(exchange, 200, gson.toJson(Map.of("id", idOf(folder), "name", folder.getName())));
        } else if (path.equals("upload/drive/v3/files")) {
            Map<String, byte[]> form = multipart(exchange, body);
            JsonObject metadata = gson.fromJson(new String(form.get("metadata"), StandardCharsets.UTF_8), JsonObject.class);
            File stored = new File(item(base, metadata.getAsJsonArray("parents").get(0).getAsString(), "root"), metadata.get("name").getAsString());
            Files.write(stored.toPath(), form.get("file"));
            send(exchange, 200, gson.toJson(googleInfo(base, stored)));
        } else if (path.startsWith("drive/v3/files/")) {
            File file = item(base, path.substring("drive/v3/files/".length()), "root");
            if ("media".equals(query.get("alt"))) sendFile(exchange, file);
            else send(exchange, 200, gson.toJson(googleInfo(base, file)));
        } else {
            send(exchange, 404, "{\"error\":{\"code\":404}}");
        }
    }

    private Map<String, Object> googleEntry(File base, File file) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", idOf(file));
        entry.put("name", file.getName());
        String mimeType = file.isDirectory() ? "application/vnd.google-apps.folder" : java.net.URLConnection.guessContentTypeFromName(file.getName());
        entry.put("mimeType", mimeType != null ? mimeType : "application/octet-stream");
        if (file.isFile()) {
            entry.put("size", file.length());
            int dot = file.getName().lastIndexOf('.');
            if (dot >= 0) entry.put("fileExtension", file.getName().substring(dot + 1));
        }
        entry.put("capabilities", Map.of("canAddChildren", file.isDirectory()));
        return entry;
    }

    private Map<String, Object> googleInfo(File base, File file) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", file.getName());
        info.put("capabilities", Map.of("canAddChildren", file.isDirectory()));
        info.put("shared", false);
        File parent = file.getParentFile();
        info.put("parents", List.of(parent.equals(base) ? "root" : idOf(parent)));
        info.put("webViewLink", baseUrl("www.googleapis.com") + "drive/v3/files/" + idOf(file) + "?alt=media");
        return info;
    }

    // ---- Google Photos: albums are the folders of root/googlephotos, media items the files under it ----

    /** Bytes uploaded and not yet made a media item, by upload token (a resumable session's id until it is finalized). */
    private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();

    private void googlePhotos(HttpExchange exchange, String path, byte[] body) throws IOException {
        File base = drive("googlephotos");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        JsonObject request = body.length > 0 && !path.equals("v1/uploads") ? gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class) : new JsonObject();
        if (path.equals("v1/mediaItems") || path.equals("v1/mediaItems:search")) {
            List<File> files = new ArrayList<>();
            String albumId = request.has("albumId") ? request.get("albumId").getAsString() : null;
            JsonObject filters = request.has("filters") ? request.getAsJsonObject("filters") : new JsonObject();
            for (File file : albumId != null ? children(item(base, albumId, "")) : descendants(base)) {
                if (!file.isFile()) continue;
                if (filters.has("featureFilter")) continue; // no item is a favourite
                if (filters.has("contentFilter")) {
                    boolean matched = false;
                    // Categories are matched against the file name, not the picture. For example,
                    // a LANDSCAPES filter keeps only files whose names contain "landscapes", while
                    // Google Photos classifies items by their content.
                    for (var category : filters.getAsJsonObject("contentFilter").getAsJsonArray("includedContentCategories")) {
                        matched |= file.getName().toLowerCase(Locale.ROOT).contains(category.getAsString().toLowerCase(Locale.ROOT));
                    }
                    if (!matched) continue;
                }
                files.add(file);
            }
            int pageSize = request.has("pageSize") ? request.get("pageSize").getAsInt() : Integer.parseInt(query.getOrDefault("pageSize", "25"));
            String pageToken = request.has("pageToken") ? request.get("pageToken").getAsString() : query.get("pageToken");
            // Page tokens here are plain start indexes: the first page starts at 0 and the next
            // token is "25" at the default size. Google's tokens are opaque strings, and one of
            // those would fail Integer.parseInt here and end as a 500.
            int from = pageToken != null ? Integer.parseInt(pageToken) : 0;
            List<Object> items = new ArrayList<>();
            for (File file : files.subList(Math.min(from, files.size()), Math.min(from + pageSize, files.size()))) items.add(photosItem(file));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("mediaItems", items);
            if (from + pageSize < files.size()) answer.put("nextPageToken", String.valueOf(from + pageSize));
            send(exchange, 200, gson.toJson(answer));
        } else if (path.equals("v1/albums") && method.equals("GET")) {
            List<Object> albums = new ArrayList<>();
            for (File folder : children(base)) if (folder.isDirectory()) albums.add(photosAlbum(folder));
            send(exchange, 200, gson.toJson(Map.of("albums", albums)));
        } else if (path.equals("v1/albums")) {
            File folder = new File(base, request.getAsJsonObject("album").get("title").getAsString());
            folder.mkdirs();
            send(exchange, 200, gson.toJson(photosAlbum(folder)));
        } else if (path.equals("v1/sharedAlbums")) {
            send(exchange, 200, gson.toJson(Map.of("sharedAlbums", List.of())));
        } else if (path.startsWith("v1/albums/")) {
            send(exchange, 200, gson.toJson(photosAlbum(item(base, path.substring(10), ""))));
        } else if (path.startsWith("v1/mediaItems/")) {
            send(exchange, 200, gson.toJson(photosItem(item(base, path.substring(14), ""))));
        } else if (path.equals("v1/uploads")) {
            var headers = exchange.getRequestHeaders();
            String session = query.get("upload_id");
            if ("start".equals(headers.getFirst("X-Goog-Upload-Command"))) {
                String id = UUID.randomUUID().toString();
                uploads.put(id, new ByteArrayOutputStream());
                headers = exchange.getResponseHeaders();
                headers.add("X-Goog-Upload-URL", "https://photoslibrary.googleapis.com/v1/uploads?upload_id=" + id);
                headers.add("X-Goog-Upload-Chunk-Granularity", "262144");
                send(exchange, 200, "");
            } else if (session != null) {
                ByteArrayOutputStream stored = uploads.get(session);
                if (stored == null || stored.size() != Long.parseLong(headers.getFirst("X-Goog-Upload-Offset"))) {
                    send(exchange, 400, "{\"error\":\"bad offset\"}");
                    return;
                }
                stored.write(body);
                sendText(exchange, headers.getFirst("X-Goog-Upload-Command").contains("finalize") ? session : "");
            } else {
                String token = UUID.randomUUID().toString();
                ByteArrayOutputStream stored = new ByteArrayOutputStream();
                stored.write(body);
                uploads.put(token, stored);
                sendText(exchange, token);
            }
        } else if (path.equals("v1/mediaItems:batchCreate")) {
            File album = request.has("albumId") ? item(base, request.get("albumId").getAsString(), "") : base;
            List<Object> results = new ArrayList<>();
            for (var entry : request.getAsJsonArray("newMediaItems")) {
                JsonObject simple = entry.getAsJsonObject().getAsJsonObject("simpleMediaItem");
                ByteArrayOutputStream stored = uploads.remove(simple.get("uploadToken").getAsString());
                if (stored == null) {
                    results.add(Map.of("status", Map.of("code", 3, "message", "unknown upload token")));
                    continue;
                }
                File file = new File(album, simple.get("fileName").getAsString());
                Files.write(file.toPath(), stored.toByteArray());
                results.add(Map.of("status", Map.of("code", 0), "mediaItem", photosItem(file)));
            }
            send(exchange, 200, gson.toJson(Map.of("newMediaItemResults", results)));
        } else {
            send(exchange, 404, "{\"error\":{\"code\":404}}");
        }
    }

    private Map<String, Object> photosAlbum(File folder) {
        Map<String, Object> album = new LinkedHashMap<>();
        album.put("id", idOf(folder));
        album.put("title", folder.getName());
        album.put("isWriteable", true);
        album.put("mediaItemsCount", String.valueOf(children(folder).size()));
        return album;
    }

    private Map<String, Object> photosItem(File file) {
        Map<String, Object> item = new LinkedHashMap<>();
        String mimeType = java.net.URLConnection.guessContentTypeFromName(file.getName());
        if (mimeType == null) mimeType = file.getName().endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        item.put("id", idOf(file));
        item.put("filename", file.getName());
        item.put("mimeType", mimeType);
        item.put("baseUrl", baseUrl("photoslibrary.googleapis.com") + "media/" + idOf(file));
        item.put("productUrl", baseUrl("photoslibrary.googleapis.com") + "media/" + idOf(file) + "=d");
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("creationTime", java.time.Instant.ofEpochMilli(file.lastModified()).toString());
        if (mimeType.startsWith("video/")) metadata.put("video", Map.of("status", "READY"));
        else metadata.put("photo", Map.of());
        item.put("mediaMetadata", metadata);
        return item;
    }

    private static void sendText(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain");
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- shared ----

    private String idOf(File file) {
        String key = file.getAbsolutePath();
        return idsByPath.computeIfAbsent(key, k -> {
            String id = String.valueOf(ids.size() + 1000);
            ids.put(id, file);
            return id;
        });
    }

    private File item(File base, String id, String rootId) throws IOException {
        if (id.equals(rootId)) return base;
        File file = ids.get(id);
        if (file == null || !file.exists()) throw new IOException("no item " + id);
        return file;
    }

    private static List<File> children(File folder) {
        File[] files = folder.listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) for (File file : files) list.add(file);
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static List<File> descendants(File folder) {
        List<File> list = new ArrayList<>();
        for (File child : children(folder)) {
            list.add(child);
            if (child.isDirectory()) list.addAll(descendants(child));
        }
        return list;
    }

    private static long size(File folder) {
        long total = 0;
        for (File file : descendants(folder)) if (file.isFile()) total += file.length();
        return total;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) return fields;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            fields.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, boundary, headersStart);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            parts.put(name, content);
            start = next;
        }
        return parts;
    }

    /** An aws-chunked body's payload (as S3 stores it): the data of its "<hex size>;chunk-signature=...\r\n<data>\r\n" chunks, up to the 0-size one. */
    private static byte[] awsChunks(byte[] body) {
        java.io.ByteArrayOutputStream payload = new java.io.ByteArrayOutputStream();
        for (int at = 0; ; ) {
            int eol = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
            int size = Integer.parseInt(new String(body, at, eol - at, StandardCharsets.ISO_8859_1).split(";")[0], 16);
            if (size == 0) return payload.toByteArray();
            payload.write(body, eol + 2, size);
            at = eol + 2 + size + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "{\"error\":\"not_found\"}");
            return;
        }
        exchange.getResponseHeaders().add("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody(); InputStream in = Files.newInputStream(file.toPath())) {
            in.transferTo(out);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
