/*
 * Downloads radar images from SMHI by scraping an index page for links and fetching each matching
 * image. On subscription, loadRadarImages fetches the page with Jsoup and keeps the links whose
 * text starts with the prefix picked by the radar index. It then downloads each of those with
 * OkHttp, parses a time from the file name and emits a RadarImage for each success. The index
 * getters return positions in the prefix array, and one HTTP client is shared by all downloads of
 * an instance.
 */
package com.ralnetix.weatherse.data.radar;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Loads {@link RadarImage} data from SMHI
 */
public class SmhiRadarProvider implements RadarProvider {

    /**
     * Link-text prefixes, one per radar view; the index getters below return positions in this
     * array, so their order must match.
     */
    private static final String[] radarTypes = {
            "radarblixt_norden",
            "radarblixt_mswe",
            "radarblixt_nswe",
            "radarblixt_sswe",
            "radarblixt_swe"
    };

    private final OkHttpClient httpClient;

    public SmhiRadarProvider() {
        httpClient = new OkHttpClient();
    }

    @Override
    public int getNordenIndex() {
        return 0;
    }

    @Override
    public int getMsweIndex() {
        return 1;
    }

    @Override
    public int getNsweIndex() {
        return 2;
    }

    @Override
    public int getSsweIndex() {
        return 3;
    }

    @Override
    public int getSweIndex() {
        return 4;
    }


    /**
     * The type must be 0 to 4, one of the getter values, because it indexes radarTypes.
     */
    @Override
    public Observable<RadarImage> loadRadarImages(final int type) {
        // Deferring moves the page fetch to subscription time, so each subscriber downloads the
        // page and its images again, on the subscribing thread.
        return Observable.defer(new Func0<Observable<RadarImage>>() {

            @Override
            public Observable<RadarImage> call() {
                return loadImages();
            }

            public Observable<RadarImage> loadImages() {
                try {
                    // The page fetch runs here before the chain is built, so its failure is caught
                    // below rather than inside the stream; the single Elements value is then
                    // flattened into images.
                    return Observable.just(fetchRadarLinks()).flatMap(new Func1<Elements, Observable<? extends RadarImage>>() {
                        @Override
                        public Observable<? extends RadarImage> call(Elements elements) {
                            return toImages(elements);
                        }

                        public Observable<? extends RadarImage> toImages(final Elements elements) {
                            return Observable.from(elements).filter(new Func1<Element, Boolean>() {
                                @Override
                                public Boolean call(Element element) {
                                    return matches(element);
                                }

                                public Boolean matches(Element element) {
                                    // A link matches when its visible text begins with the chosen
                                    // prefix; that same text is then used as the image file name.
                                    return element.text().startsWith(radarTypes[type]);
                                }
                            }).map(new Func1<Element, RadarImage>() {
                                @Override
                                public RadarImage call(Element element) {
                                    return toImage(element);
                                }

                                public RadarImage toImage(Element element) {
                                    String name = element.text();
                                    try {
                                        return new RadarImage("http://www.smhi.se/weatherSMHI2/smhimobilapp/radar/320x367/" + name, parseTimestamp(name), readBytes(openImageStream(name)));
                                    } catch (IOException | ParseException e) {
                                        // A failed download or timestamp parse gives null for that
                                        // link, which the filter below drops, and later links are
                                        // still processed.
                                        return null;
                                    }
                                }
                            }).filter(new Func1<RadarImage, Boolean>() {
                                @Override
                                public Boolean call(RadarImage image) {
                                    return image != null;
                                }
                            });
                        }
                    });
                } catch (IOException e) {
                    // An unreachable or failing index page gives subscribers a single error and no
                    // images.
                    return Observable.error(e);
                }
            }
        });
    }

    private Elements fetchRadarLinks() throws IOException {
        // Every anchor tag on the page is returned; filtering by prefix happens in
        // loadRadarImages.
        Document doc = Jsoup.connect("http://www.smhi.se/weatherSMHI2/smhimobilapp/radar/320x367/").get();
        return doc.getElementsByTag("a");
    }

    private InputStream openImageStream(String name) throws IOException {
        Request request = new Request.Builder()
                .url("http://www.smhi.se/weatherSMHI2/smhimobilapp/radar/320x367/" + name)
                .build();

        // The response body stream is handed straight to readBytes, which closes it.
        return httpClient.newCall(request).execute().body().byteStream();
    }

    private byte[] readBytes(InputStream is) throws IOException {
        // Read in the bytes
        int offset = 0;
        int numRead = 0;
        byte[] buf = new byte[1024];
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Copies until read returns -1. The 1024-byte buffer only sets the chunk size. The stream is
        // closed after, or when a read fails, which releases the response.
        try (InputStream stream = is) {
            while ((numRead = stream.read(buf)) != -1) {
                os.write(buf, offset, numRead);
            }
        }

        return os.toByteArray();

    }

    private Date parseTimestamp(String name) throws ParseException {

        // Takes the text between the last underscore and the final .png, so prefix_yyMMddHHmm.png
        // gives the ten characters yyMMddHHmm.
        name = name.substring(name.lastIndexOf('_') + 1, name.lastIndexOf(".png"));
        // Parsed in the device's default time zone, since the format has no zone field.
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmm", Locale.getDefault());

        Date date = sdf.parse(name);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Offsets come in milliseconds and become whole hours: a one-hour zone offset plus one
        // hour of daylight saving gives 1 + 1 = 2 hours added. Integer division drops fractions,
        // so a 5.5-hour offset counts as 5.
        int zoneOffsetHours = calendar.get(Calendar.ZONE_OFFSET) / (60 * 60 * 1000);
        int dstOffsetHours = calendar.get(Calendar.DST_OFFSET) / (60 * 60 * 1000);

        calendar.add(Calendar.HOUR_OF_DAY, zoneOffsetHours + dstOffsetHours);

        return calendar.getTime();
    }

}
