/* Stand-in portal server: the gallery (albums by media type, agency media, album files) and the media files they name. */
package portal;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import javax.imageio.ImageIO;

final class GalleryRoutes {

    private GalleryRoutes() {
    }

    static void register(PortalServer s) {
        // albums of one media type (2 images, 3 audio, 4 video), paged and sorted, with their file counts
        s.get("service/galleryNew", r -> {
            String type = r.q("mediaTypeId", "0");
            JsonArray albums = PortalServer.filter(s.list("gallery_albums"), a -> a.get("mediaTypeId").getAsString().equals(type));
            return PortalServer.page(withCounts(s, sorted(albums, r.q("sort", "startDate,desc")), r.lang()),
                    r.qi("page", 1), r.qi("size", 20));
        });
        // the media types of the left menu, with the agencies' media (5) or the albums of the asked type
        s.get("service/gallerydetails", r -> {
            String id = r.q("id", "0");
            JsonArray list = "5".equals(id) ? s.list("gallery_media")
                    : PortalServer.filter(s.list("gallery_albums"), a -> a.get("mediaTypeId").getAsString().equals(id));
            JsonObject o = PortalServer.ok("list", withCounts(s, list, r.lang()));
            o.add("leftMenu", PortalServer.localize(s.list("gallery_types"), r.lang()));
            return o;
        });
        // the files of one album
        s.get("service/galleryNew/files/{galleryCode}", r -> {
            String code = r.path.get("galleryCode");
            if (PortalServer.find(s.list("gallery_albums"), "code", code) == null) {
                return new PortalServer.Reply(404, "application/json", "{\"statusCode\":\"404\",\"type\":\"NOT_FOUND\"}");
            }
            String type = r.q("mediaTypeId", "0");
            JsonArray files = PortalServer.filter(s.list("gallery_files"), f -> f.get("galleryCode").getAsString().equals(code)
                    && ("0".equals(type) || f.get("mediaTypeId").getAsString().equals(type)));
            return PortalServer.page(PortalServer.localize(sorted(files, r.q("sort", "galleryCode,asc")), r.lang()).getAsJsonArray(),
                    r.qi("page", 1), r.qi("size", 50));
        });
        // the files the albums name; the app joins the base URL with or without its last slash
        PortalServer.Handler media = r -> mediaFile(s, "/media/gallery/" + r.path.get("file"));
        s.get("media/gallery/{file}", media);
        s.get("/media/gallery/{file}", media);
    }

    private static JsonArray sorted(JsonArray items, String sort) {
        String[] by = sort.split(",");
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        Comparator<JsonElement> c = Comparator.comparing(e -> PortalServer.words(e.getAsJsonObject(), by[0]));
        list.sort(by.length > 1 && "desc".equalsIgnoreCase(by[1]) ? c.reversed() : c);
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** The items in the asked language, each album with the number of its files. */
    private static JsonArray withCounts(PortalServer s, JsonArray items, int lang) {
        JsonArray out = PortalServer.localize(items, lang).getAsJsonArray();
        for (JsonElement e : out) {
            JsonObject a = e.getAsJsonObject();
            if (!a.has("code")) continue;
            String code = a.get("code").getAsString();
            a.addProperty("fileCount", PortalServer.filter(s.list("gallery_files"), f -> f.get("galleryCode").getAsString().equals(code)).size());
        }
        return out;
    }

    /**
     * A file some album names: images are drawn (a colour of their name), audio and video are
     * silent bytes of a few kilobytes, which the app only hands to the host's player or saves.
     */
    private static Object mediaFile(PortalServer s, String path) throws Exception {
        boolean named = false;
        for (String list : new String[] {"gallery_albums", "gallery_files"}) {
            for (JsonElement e : s.list(list)) {
                JsonObject o = e.getAsJsonObject();
                for (String field : new String[] {"coverFile", "mediaFile", "thumbNail"}) {
                    if (o.has(field) && o.get(field).getAsString().equals(path)) named = true;
                }
            }
        }
        if (!named) return new PortalServer.Reply(404, "text/plain", "no such file");
        String ext = path.substring(path.lastIndexOf('.') + 1);
        if (ext.equals("mp3") || ext.equals("mp4")) {
            byte[] bytes = new byte[8 * 1024 + path.length()];
            return new PortalServer.Reply(200, ext.equals("mp3") ? "audio/mpeg" : "video/mp4", bytes);
        }
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 64, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, ext.equals("png") ? "png" : "jpg", out);
        return new PortalServer.Reply(200, ext.equals("png") ? "image/png" : "image/jpeg", out.toByteArray());
    }
}
