// Stand-in for the app's own server (outside code that can't be had): a small HTTP server that serves the paths of api.ApiService from the accounts, macros, threads, comments, likes, follows, blocks, changelog notes and backups posted to it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Start: {@code java -cp <class path> server.ServiceServer [port]}, then run the app with
 * {@code -Dobrimex.server.url=http://127.0.0.1:<port>/}. Everything is kept in memory.
 */
public final class ServiceServer {

    /** One account: a Google id token signs in to it, and the tokens handed out belong to it. */
    /** One cloud backup, in one of its account's slots. */
    static final class Backup {
        int id;
        int slot;
        String name;
        long date;
        byte[] zip;
        /** How often it was fetched by its code. */
        int downloads;
    }

    static final class Account {
        final String id = UUID.randomUUID().toString();
        String name;
        final String googleIdToken;
        int reputations;
        /** The developer profile: its name, whether it was verified (this server verifies none), its picture. */
        String developerName;
        boolean developerVerified;
        byte[] developerImage;
        /** The account's number, its id in the lists of users. */
        final int number;
        Account(String name, String googleIdToken) {
            this.name = name;
            this.googleIdToken = googleIdToken;
            this.number = Integer.parseInt(name.substring(4));
        }
    }

    static final class Macro {
        int id;
        Account owner;
        JsonObject detail;
        byte[] image;
        byte[] file;
        String fileName;
        int versionCode;
        int downloads;
    }

    static final class ForumThread {
        int id;
        Account owner;
        String title;
        String description;
        JsonElement tag;
        long created;
        final java.util.Set<Account> likes = new java.util.HashSet<>();
        /** Newest first. */
        final List<JsonObject> comments = new ArrayList<>();
    }

    /** A changelog note: the operator publishes and edits it (publishNote); each account's last read time is kept. */
    static final class Note {
        int id;
        String title;
        String content;
        long created;
        long edited;
        final Map<Account, Long> readAt = new HashMap<>();
    }

    static final class Answer extends RuntimeException {
        final int code;
        /** What the user is shown (the body's "error_description"); null sends none. */
        final String description;
        Answer(int code, String error) {
            this(code, error, null);
        }
        Answer(int code, String error, String description) {
            super(error);
            this.code = code;
            this.description = description;
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final Map<String, Account> accountsByGoogleToken = new HashMap<>();
    private final Map<String, Account> accessTokens = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<Integer, Macro> macros = new LinkedHashMap<>();
    private final Map<Integer, ForumThread> threads = new LinkedHashMap<>();
    private final Map<Account, byte[]> backups = new HashMap<>();
    /** The cloud backup slots of each account. */
    private final Map<Account, Map<Integer, Backup>> backupSlots = new HashMap<>();
    static final int BACKUP_SLOTS = 3;
    private final Map<Integer, Note> notes = new LinkedHashMap<>();
    /** The users each account follows, and the macros it blocked (their store ids). */
    private final Map<Account, java.util.Set<Account>> follows = new HashMap<>();
    private final Map<Account, java.util.Set<Integer>> blocks = new HashMap<>();
    private final Map<Account, java.util.Set<String>> blockedUsers = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final java.util.Set<String> installs = new java.util.HashSet<>();
    /** The contact and low-version dialogs' messages, with the device and install ids they came from. */
    private final List<Map<String, String>> messages = new ArrayList<>();
    private int nextId = 1;

    public ServiceServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ServiceServer server = new ServiceServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("serving " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The messages sent through the contact path, oldest first, for the operator to read. */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    /** How often the backup of the code was fetched by its code, for the operator to read. */
    public synchronized int backupDownloads(int code) {
        Backup backup = backupByCode(code);
        return backup == null ? 0 : backup.downloads;
    }

    /** A backup's code is its id. */
    private Backup backupByCode(int code) {
        for (Map<Integer, Backup> slots : backupSlots.values()) {
            for (Backup backup : slots.values()) {
                if (backup.id == code) return backup;
            }
        }
        return null;
    }

    /** The URL the client's base-URL setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try {
            Object answer = route(exchange);
            if (answer instanceof byte[]) {
                out = (byte[]) answer;
                type = "application/octet-stream";
            } else {
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Answer e) {
            code = e.code;
            JsonObject error = new JsonObject();
            error.addProperty("error", e.getMessage());
            if (e.description != null) error.addProperty("error_description", e.description);
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_request");
            error.addProperty("error_description", String.valueOf(e.getMessage()));
            out = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private Object route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String route = method + " " + path[0] + (path.length > 1 ? "/" + (path[1].matches("\\d+") ? "#" : path[1]) : "")
                + (path.length > 2 ? "/" + (path[2].matches("\\d+") ? "#" : path[2]) : "");
        switch (route) {
            case "POST auth/token":
                return signIn(form(new String(body, StandardCharsets.UTF_8)));
            case "GET account":
                return profile(caller(exchange));
            case "POST account/name":
                return rename(caller(exchange), form(new String(body, StandardCharsets.UTF_8)).get("username"));
            case "GET macros":
                return macroList(null, query, blockedFor(exchange));
            case "GET macros/mine":
                return macroList(caller(exchange), query, java.util.Set.of());
            case "GET macros/#":
                return macroDetail(macro(path[1]));
            case "GET macros/#/file": {
                Macro macro = macro(path[1]);
                if (macro.file == null) throw new Answer(404, "not_found");
                macro.downloads++;
                return macro.file;
            }
            case "POST macros":
                return upload(caller(exchange), multipart(contentType, body));
            case "DELETE macros/#":
                return delete(macros, macro(path[1]).id, macro(path[1]).owner, caller(exchange));
            case "GET threads":
                return threadList(query);
            case "GET threads/#": {
                JsonObject detail = (JsonObject) threadDetail(thread(path[1]));
                detail.addProperty("isLiked", thread(path[1]).likes.contains(optionalCaller(exchange)));
                return detail;
            }
            case "POST threads":
                return saveThread(caller(exchange), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            case "DELETE threads/#":
                return delete(threads, thread(path[1]).id, thread(path[1]).owner, caller(exchange));
            case "GET threads/#/comments":
                return comments(thread(path[1]), Integer.parseInt(query.getOrDefault("page", "1")));
            case "POST threads/#/comments":
                return comment(caller(exchange), thread(path[1]), form(new String(body, StandardCharsets.UTF_8)).get("content"));
            case "POST threads/#/like":
                return like(caller(exchange), thread(path[1]), true);
            case "DELETE threads/#/like":
                return like(caller(exchange), thread(path[1]), false);
            case "GET account/developer":
                return developer(caller(exchange));
            case "POST account/developer": {
                Account account = caller(exchange);
                Map<String, byte[]> parts = multipart(contentType, body);
                byte[] json = parts.get("body");
                if (json == null) throw new Answer(400, "missing_body");
                String name = string(JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject(), "name").trim();
                // A verified profile may keep its name; any other needs one of 3 to 30 characters.
                if (!(name.isEmpty() && account.developerVerified) && (name.length() < 3 || name.length() > 30)) {
                    throw new Answer(400, "invalid_name", "A developer name has 3 to 30 characters.");
                }
                if (!name.isEmpty()) account.developerName = name;
                if (parts.containsKey("image")) account.developerImage = parts.get("image");
                return developer(account);
            }
            case "GET notes":
                return noteList(optionalCaller(exchange), Integer.parseInt(query.getOrDefault("page", "0")));
            case "GET notes/#":
                return readNote(optionalCaller(exchange), note(path[1]));
            case "GET account/follows":
                return page(users(follows.getOrDefault(caller(exchange), java.util.Set.of())), query);
            case "POST account/follows":
                return follow(caller(exchange), form(new String(body, StandardCharsets.UTF_8)).get("username"));
            case "DELETE account/follows/#": {
                java.util.Set<Account> followed = follows.getOrDefault(caller(exchange), new java.util.HashSet<>());
                if (!followed.removeIf(user -> user.number == Integer.parseInt(path[2]))) throw new Answer(404, "not_found");
                return status("unfollowed");
            }
            case "GET account/blocks":
                return page(blockedMacros(blocks.getOrDefault(caller(exchange), java.util.Set.of())), query);
            case "POST account/blocks":
                blocks.computeIfAbsent(caller(exchange), a -> new java.util.LinkedHashSet<>())
                        .add(macro(form(new String(body, StandardCharsets.UTF_8)).get("macroId")).id);
                return status("blocked");
            case "POST account/blocks/users":
                blockedUsers.computeIfAbsent(caller(exchange), a -> new java.util.HashSet<>())
                        .add(form(new String(body, StandardCharsets.UTF_8)).get("username"));
                return status("blocked");
            case "DELETE account/blocks/#":
                if (!blocks.getOrDefault(caller(exchange), new java.util.HashSet<>()).remove(Integer.parseInt(path[2]))) {
                    throw new Answer(404, "not_found");
                }
                return status("unblocked");
            case "POST backups": {
                Account account = caller(exchange);
                Map<String, byte[]> parts = multipart(contentType, body);
                byte[] zip = parts.get("uploadFile");
                if (zip == null) throw new Answer(400, "missing_file");
                backups.put(account, zip);
                fillSlot(account, parts, zip);
                return status("ok");
            }
            case "GET backups":
                return backupSlots(account(exchange));
            case "GET backups/versions": {
                JsonArray versions = new JsonArray();
                for (int i = 0; i < account(exchange).size(); i++) versions.add(status(0));
                return versions;
            }
            case "DELETE backups/#":
                if (account(exchange).remove(Integer.parseInt(path[1])) == null) throw new Answer(404, "not_found");
                return status("deleted");
            case "GET backups/code/#": {
                // Whoever has the code fetches the backup, on any device.
                Backup backup = backupByCode(Integer.parseInt(path[2]));
                if (backup == null) throw new Answer(404, "not_found");
                backup.downloads++;
                return backup.zip;
            }
            case "GET backups/latest": {
                byte[] zip = backups.get(caller(exchange));
                if (zip == null) throw new Answer(404, "not_found");
                return zip;
            }
            case "POST install": {
                // Every install may use the app; the first contact of an id is recorded.
                String install = form(new String(body, StandardCharsets.UTF_8)).get("dev");
                if (install == null || install.isEmpty()) throw new Answer(400, "invalid_request");
                JsonObject answer = new JsonObject();
                answer.addProperty("success", true);
                answer.addProperty("code", installs.add(install) ? 201 : 200);
                return answer;
            }
            case "POST contact": {
                Map<String, String> message = form(new String(body, StandardCharsets.UTF_8));
                if (message.getOrDefault("title", "").isEmpty() || message.getOrDefault("text", "").isEmpty()) {
                    throw new Answer(400, "invalid_request");
                }
                message.put("from", exchange.getRequestHeaders().getFirst("Isd"));
                messages.add(message);
                return status("sent");
            }
            case "POST reports":
                return report(caller(exchange), form(new String(body, StandardCharsets.UTF_8)));
            case "POST purchases/verify":
                caller(exchange);
                // No store stands behind this server, so it holds no purchase to match a token.
                throw new Answer(403, "purchase_not_found");
            default:
                throw new Answer(404, "not_found");
        }
    }

    private Object signIn(Map<String, String> form) {
        String grant = form.get("grant_type");
        String credential = form.get("credential");
        if (credential == null || credential.isEmpty()) throw new Answer(400, "invalid_request");
        Account account;
        boolean newUser = false;
        if ("google".equals(grant)) {
            account = accountsByGoogleToken.get(credential);
            if (account == null) {
                account = new Account("user" + (accountsByGoogleToken.size() + 1), credential);
                accountsByGoogleToken.put(credential, account);
                newUser = true;
            }
        } else if ("refresh_token".equals(grant)) {
            account = refreshTokens.remove(credential);
            if (account == null) throw new Answer(400, "invalid_grant");
        } else {
            throw new Answer(400, "unsupported_grant_type");
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, account);
        refreshTokens.put(refresh, account);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", access);
        answer.addProperty("refresh_token", refresh);
        answer.addProperty("expires_in", 3600);
        answer.addProperty("user_name", account.name);
        answer.addProperty("new_user", newUser);
        return answer;
    }

    /** Premium only with a verified subscription: this server verifies none (see purchases/verify). */
    private Object profile(Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", account.id);
        answer.addProperty("username", account.name);
        answer.addProperty("isPremium", false);
        answer.addProperty("reputations", account.reputations);
        // The cloud actions this server serves: uploads (0), backups (1), the uploads' store pages (review, 4)
        // and the developer profile (100). It serves no macro transfer (2, 3).
        JsonArray personalized = new JsonArray();
        personalized.add(0);
        personalized.add(1);
        personalized.add(4);
        personalized.add(100);
        answer.add("pers", personalized);
        return answer;
    }

    private Object developer(Account account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("name", account.developerName);
        answer.addProperty("verified", account.developerVerified);
        return answer;
    }

    /** A name of 3 to 20 letters, digits or '_' that no other account holds; "u_" starts generated names only. */
    private Object rename(Account account, String name) {
        if (name == null || !name.matches("[A-Za-z0-9_]{3,20}") || name.startsWith("u_")) throw new Answer(400, "invalid_name");
        for (Account other : accountsByGoogleToken.values()) {
            if (other != account && other.name.equalsIgnoreCase(name)) throw new Answer(409, "name_taken");
        }
        account.name = name;
        return profile(account);
    }

    /** The signed-in caller, or null for a call without a token. */
    private Account optionalCaller(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Authorization") == null ? null : caller(exchange);
    }

    private Account caller(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
        if (account == null) throw new Answer(401, "unauthorized");
        return account;
    }

    /** The users whose macros the caller blocked; none for an anonymous caller. */
    private java.util.Set<String> blockedFor(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
        return account == null ? java.util.Set.of() : blockedUsers.getOrDefault(account, java.util.Set.of());
    }

    private Object upload(Account owner, Map<String, byte[]> parts) {
        byte[] json = parts.get("body");
        if (json == null) throw new Answer(400, "missing_body");
        Macro macro = new Macro();
        macro.detail = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        macro.owner = owner;
        macro.image = parts.get("macroImage");
        macro.file = parts.get("uploadFile");
        macro.fileName = macro.detail.has("fileName") ? macro.detail.get("fileName").getAsString() : null;
        int parent = macro.detail.has("macroId") ? macro.detail.get("macroId").getAsInt() : 0;
        Macro earlier = macros.get(parent);
        if (earlier != null && earlier.owner != owner) throw new Answer(403, "forbidden");
        macro.id = earlier != null ? earlier.id : nextId++;
        macro.versionCode = earlier != null ? earlier.versionCode + 1 : 1;
        macros.put(macro.id, macro);
        JsonObject answer = new JsonObject();
        answer.addProperty("macroId", macro.id);
        answer.addProperty("macroImage", macro.image == null ? null : "macros/" + macro.id + "/image");
        answer.addProperty("versionCode", macro.versionCode);
        return answer;
    }

    private Object macroList(Account owner, Map<String, String> query, java.util.Set<String> blockedOwners) {
        String field = query.getOrDefault("field", "");
        String text = query.getOrDefault("query", "").toLowerCase();
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        List<JsonObject> found = new ArrayList<>();
        for (Macro macro : macros.values()) {
            if (owner != null && macro.owner != owner || blockedOwners.contains(macro.owner.name)) continue;
            String value = "uploader".equals(field) ? macro.owner.name
                    : "game".equals(field) ? string(macro.detail, "game") : string(macro.detail, "macroName");
            if (!text.isEmpty() && !value.toLowerCase().contains(text)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("macroId", macro.id);
            item.addProperty("macroName", string(macro.detail, "macroName"));
            item.addProperty("game", string(macro.detail, "game"));
            item.addProperty("version", string(macro.detail, "version"));
            item.addProperty("versionCode", macro.versionCode);
            item.addProperty("uploader", macro.owner.name);
            item.addProperty("downloadCount", macro.downloads);
            found.add(item);
        }
        JsonObject answer = new JsonObject();
        // The store's own list and the user's list come in their two shapes.
        answer.add(owner == null ? "macroSummaries" : "myMacros",
                gson.toJsonTree(found.subList(Math.min(page * 20, found.size()), Math.min(page * 20 + 20, found.size()))));
        if (owner == null) answer.addProperty("done", page * 20 + 20 >= found.size());
        return answer;
    }

    private Object macroDetail(Macro macro) {
        JsonObject answer = macro.detail.deepCopy();
        answer.addProperty("macroId", macro.id);
        answer.addProperty("versionCode", macro.versionCode);
        answer.addProperty("uploaderName", macro.owner.name);
        return answer;
    }

    private Object saveThread(Account owner, JsonObject edit) {
        int id = edit.has("id") ? edit.get("id").getAsInt() : 0;
        ForumThread thread = threads.get(id);
        if (thread != null && thread.owner != owner) throw new Answer(403, "forbidden");
        if (thread == null) {
            thread = new ForumThread();
            thread.id = nextId++;
            thread.owner = owner;
            thread.created = System.currentTimeMillis();
            threads.put(thread.id, thread);
        }
        thread.title = string(edit, "title");
        thread.description = string(edit, "description");
        thread.tag = edit.get("tag");
        return threadDetail(thread);
    }

    private Object threadList(Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        List<JsonObject> all = new ArrayList<>();
        for (ForumThread thread : threads.values()) all.add(summary(thread));
        JsonObject answer = new JsonObject();
        answer.add("threadSummaries", gson.toJsonTree(all.subList(Math.min(page * 20, all.size()), Math.min(page * 20 + 20, all.size()))));
        return answer;
    }

    private JsonObject summary(ForumThread thread) {
        JsonObject item = new JsonObject();
        item.addProperty("id", thread.id);
        item.addProperty("title", thread.title);
        item.add("tag", thread.tag);
        item.addProperty("commentCount", thread.comments.size());
        item.addProperty("likeCount", thread.likes.size());
        item.add("createDate", gson.toJsonTree(new java.util.Date(thread.created)));
        return item;
    }

    /** A page (from 1) of 20 comments, newest first; past the last page an empty one. */
    private Object comments(ForumThread thread, int page) {
        JsonObject answer = new JsonObject();
        int from = Math.max(0, page - 1) * 20;
        answer.add("comments", gson.toJsonTree(thread.comments.subList(Math.min(from, thread.comments.size()),
                Math.min(from + 20, thread.comments.size()))));
        return answer;
    }

    private Object comment(Account writer, ForumThread thread, String content) {
        if (content == null || content.trim().isEmpty()) throw new Answer(400, "empty_comment");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", nextId++);
        comment.addProperty("username", writer.name);
        comment.addProperty("content", content.trim());
        thread.comments.add(0, comment);
        return comment;
    }

    private Object like(Account account, ForumThread thread, boolean like) {
        if (like) thread.likes.add(account); else thread.likes.remove(account);
        JsonObject answer = status(like ? "liked" : "unliked");
        answer.addProperty("likeCount", thread.likes.size());
        return answer;
    }

    /** Publishes a changelog note, or edits the note of that id (the server operator's call); its id. */
    public synchronized int publishNote(int id, String title, String content) {
        Note note = notes.get(id);
        if (note == null) {
            note = new Note();
            note.id = nextId++;
            note.created = System.currentTimeMillis();
            notes.put(note.id, note);
        }
        note.title = title;
        note.content = content;
        note.edited = System.currentTimeMillis();
        return note.id;
    }

    /** The notes, newest first, 20 a page (from 0), each with the caller's last read time. */
    private Object noteList(Account reader, int page) {
        List<JsonObject> all = new ArrayList<>();
        for (Note note : notes.values()) all.add(0, note(note, reader));
        JsonObject answer = new JsonObject();
        answer.add("notes", gson.toJsonTree(all.subList(Math.min(page * 20, all.size()), Math.min(page * 20 + 20, all.size()))));
        answer.addProperty("done", page * 20 + 20 >= all.size());
        return answer;
    }

    /** A note as it is now; a signed-in reader has read it from now on. */
    private Object readNote(Account reader, Note note) {
        if (reader != null) note.readAt.put(reader, System.currentTimeMillis());
        return note(note, reader);
    }

    private JsonObject note(Note note, Account reader) {
        JsonObject item = new JsonObject();
        item.addProperty("id", note.id);
        item.addProperty("title", note.title);
        item.addProperty("content", note.content);
        item.add("createDate", gson.toJsonTree(new java.util.Date(note.created)));
        item.add("lastEdit", gson.toJsonTree(new java.util.Date(note.edited)));
        Long read = note.readAt.get(reader);
        if (read != null) item.add("lastRead", gson.toJsonTree(new java.util.Date(read)));
        return item;
    }

    private Object follow(Account account, String name) {
        for (Account user : accountsByGoogleToken.values()) {
            if (user != account && user.name.equals(name)) {
                follows.computeIfAbsent(account, a -> new java.util.LinkedHashSet<>()).add(user);
                return status("followed");
            }
        }
        throw new Answer(404, "not_found");
    }

    private List<JsonObject> users(java.util.Set<Account> accounts) {
        List<JsonObject> items = new ArrayList<>();
        for (Account user : accounts) {
            JsonObject item = new JsonObject();
            item.addProperty("id", user.number);
            item.addProperty("username", user.name);
            items.add(item);
        }
        return items;
    }

    private List<JsonObject> blockedMacros(java.util.Set<Integer> ids) {
        List<JsonObject> items = new ArrayList<>();
        for (int id : ids) {
            Macro macro = macros.get(id);
            if (macro == null) continue;
            JsonObject item = new JsonObject();
            item.addProperty("macroId", id);
            item.addProperty("macroName", string(macro.detail, "macroName"));
            items.add(item);
        }
        return items;
    }

    /** A page (from 0) of 20 of the items, and whether another follows. */
    private JsonObject page(List<JsonObject> all, Map<String, String> query) {
        int page = Integer.parseInt(query.getOrDefault("page", "0"));
        JsonObject answer = new JsonObject();
        answer.add("items", gson.toJsonTree(all.subList(Math.min(page * 20, all.size()), Math.min(page * 20 + 20, all.size()))));
        answer.addProperty("hasNext", page * 20 + 20 < all.size());
        return answer;
    }

    private Object threadDetail(ForumThread thread) {
        JsonObject item = summary(thread);
        item.addProperty("description", thread.description);
        item.addProperty("uploaderName", thread.owner.name);
        return item;
    }

    private <T> Object delete(Map<Integer, T> table, int id, Account owner, Account caller) {
        if (owner != caller) throw new Answer(403, "forbidden");
        table.remove(id);
        return status("deleted");
    }

    /** Keeps a signed-in user's report; the answer counts the reports the source has had. */
    private Object report(Account account, Map<String, String> form) {
        int reason = Integer.parseInt(form.getOrDefault("reason", "0"));
        if (reason < 1 || reason > 10) throw new Answer(400, "invalid_reason");
        form.put("reporter", account.name);
        reports.add(form);
        long count = reports.stream().filter(r -> r.get("sourceId").equals(form.get("sourceId"))
                && r.get("sourceType").equals(form.get("sourceType"))).count();
        JsonObject answer = status("reported");
        answer.addProperty("reports", count);
        return answer;
    }

    private Macro macro(String id) {
        Macro macro = macros.get(Integer.parseInt(id));
        if (macro == null) throw new Answer(404, "not_found");
        return macro;
    }

    private Note note(String id) {
        Note note = notes.get(Integer.parseInt(id));
        if (note == null) throw new Answer(404, "not_found");
        return note;
    }

    private ForumThread thread(String id) {
        ForumThread thread = threads.get(Integer.parseInt(id));
        if (thread == null) throw new Answer(404, "not_found");
        return thread;
    }

    /** The backup goes into the slot the upload names, or else the first free one. */
    private void fillSlot(Account account, Map<String, byte[]> parts, byte[] zip) {
        Map<Integer, Backup> slots = backupSlots.computeIfAbsent(account, a -> new java.util.TreeMap<>());
        Backup backup = new Backup();
        backup.slot = -1;
        if (parts.get("slot") != null) {
            backup.slot = Integer.parseInt(new String(parts.get("slot"), StandardCharsets.UTF_8));
        } else {
            for (int i = 0; i < BACKUP_SLOTS && backup.slot < 0; i++) if (!slots.containsKey(i)) backup.slot = i;
        }
        if (backup.slot < 0 || backup.slot >= BACKUP_SLOTS) throw new Answer(409, "no_free_slot");
        backup.id = nextId++;
        backup.name = parts.get("name") == null ? "" : new String(parts.get("name"), StandardCharsets.UTF_8);
        backup.date = System.currentTimeMillis();
        backup.zip = zip;
        slots.put(backup.slot, backup);
    }

    /** The caller's backups by slot. */
    private Map<Integer, Backup> account(HttpExchange exchange) {
        return backupSlots.computeIfAbsent(caller(exchange), a -> new java.util.TreeMap<>());
    }

    private Object backupSlots(Map<Integer, Backup> slots) {
        JsonArray list = new JsonArray();
        for (Backup backup : slots.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("id", backup.id);
            item.addProperty("slot", backup.slot);
            item.addProperty("name", backup.name);
            item.add("date", gson.toJsonTree(new java.util.Date(backup.date)));
            item.addProperty("status", 0);
            list.add(item);
        }
        JsonObject answer = status(0);
        answer.addProperty("maxSlot", BACKUP_SLOTS);
        answer.add("backups", list);
        return answer;
    }

    private static JsonObject status(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    private static JsonObject status(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", text);
        return answer;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text == null || text.isEmpty()) return values;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Splits a multipart/form-data body into its named parts. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) throw new Answer(400, "not_multipart");
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int nameAt = head.indexOf("name=\"");
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            byte[] value = new byte[next - 2 - (headEnd + 4)];
            System.arraycopy(body, headEnd + 4, value, 0, value.length);
            parts.put(name, value);
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
