/*
 * Supplies the word-puzzle questions for three difficulty tables and stores the player's progress
 * through GameSettings. Each loader method clears and refills one shared Integer-to-string map.
 * getRandomQuestion picks the loader by level, walks keys 1 to the map's size, skips every key
 * recorded as completed for that level, and wraps the rest as GameQuestion objects in random
 * order. Completed keys are kept per level as one pipe-delimited string that saveCompleteLevel
 * appends to and getCompletLevel reads back. Points, clues and a solved counter are separate
 * stored integers: points are overwritten, while clues and solved counts are read, added to and
 * written back.
 */
package com.zennovik.susunkata.data;

import android.content.Context;

import com.zennovik.susunkata.GameLevel;
import com.zennovik.susunkata.GameQuestion;
import com.zennovik.susunkata.GameSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Holds no persisted state of its own: the map and list are rebuilt on each getRandomQuestion
 * call, and everything that must outlive the object goes through GameSettings with the stored
 * context.
 */
public class DataManager {
    /**
     * Passed to every GameSettings read and write, so all stored progress is tied to this context.
     */
    private Context context;
    /**
     * Refilled by getRandomQuestion on each call and returned to the caller as this same list
     * instance.
     */
    private ArrayList<GameQuestion> arrayList;
    /**
     * Holds only the table most recently loaded by easyQuestion, intermediateQuestion or
     * hardQuestion, keyed by question number.
     */
    private HashMap<Integer, String> map;

    /**
     * Only allocates the empty containers; no table is loaded until getRandomQuestion runs.
     */
    public DataManager(Context context) {
        this.context = context;
        map = new HashMap<>();
        arrayList = new ArrayList<>();
    }

    /**
     * Loads the hard level table, keys 1 to 104. getRandomQuestion walks keys from 1 up to
     * map.size(), so any key added here must continue that run without a gap.
     */
    private void hardQuestion() {
        // Cleared first so entries from a previously loaded level do not survive. Loading easy
        // (keys 1 to 100) after hard would otherwise leave keys 101 to 104 in the map and raise
        // the size the question loop walks to.
        map.clear();
        // Each value is a pipe-separated word list, mostly ending in a trailing pipe and written
        // in mixed case. getRandomQuestion trims it and uppercases the whole string, so
        // "Malam|Alam|" and "MALAM|ALAM|" end up identical.
        map.put(1, "Malam|Alam|Lama|Ala|Mama|Amal|");
        map.put( 2, "Bisa|Bis|Asi|Basi|Iba|Bias|Abis|Isa|Aib|bas|");
        map.put( 3, "Kursi|Isu|Usir|SiKU|Kusir|Ukir|Kru|");
        map.put( 4, "Kasur|Arus|Saku|Rusak|Rusa|Akur|Kursa|Kuras|Rakus|Suka|ruas|sukar|" );
        map.put(5, "Bebas|Bab|Sebab|babe|" );
        map.put( 6, "Kotak|Otak|Kota|kok|" );
        map.put(7, "Rambut|Tuba|Buta|Maut|Baut|Buram|Batu|Baru|Umat|Ratu|Ramu|Atur|Tamu|buat|rabu|Tabu|rambu|urat|raut|" );
        map.put(8, "Kompor|Opor|romo|Pro|" );
        map.put(9, "Kelapa|Kapal|Lap|Kalap|Apel|Kepala|" );
        map.put(10, "Delman|Lem|Adem|Medan|Led|" );
        map.put(11, "bangau|bunga|buang|guna|uang|ban|gaun|" );
        map.put(12, "delapan|depan|pelan|lap|apel|");
        map.put(13, "rumah|harum|murah|ram|mur|mau|");
        map.put(14, "haram|marah|ram|mahar|ramah|arah|");
        map.put(15, "kuda|daku|adu|aku|duka|aduk|");
        map.put(16, "boneka|kena|enak|bon|oke|abon|");
        map.put(17, "sapu|usap|uang|spa|aus|puas|paus|suap|");
        map.put(18, "ikan|kain|naik|kian|" );
        map.put(19, "pelangi|pelan|elang|api|pegal|lagi|gali|" );
        map.put(20, "lemari|lari|lem|mari|ari|melar|ram|rem|" );
        map.put(21, "beruang|ruang|uang|buang|baru|arung|baur|" );
        map.put(22, "sirsak|asik|isak|kasir|ras|sis|kas|" );
        map.put(23, "harimau|hari|mau|harum|murah|muara|mari|" );
        map.put(24, "animasi|sama|nama|mas|nasi|main|amis|nias|" );
        map.put(25, "gambar|garam|bara|agar|mabar|raga|raba|" );
        map.put(26, "kertas|keras|retak|kera|tas|sate|teras|" );
        map.put(27, "pisang|singa|saing|sapi|api|isa|" );
        map.put(28, "lampu|lupa|palu|malu|mual|ampu|" );
        map.put(29, "jamur|jarum|jam|maju|ruam|ramu|mur|" );
        map.put(30, "malaka|alam|ala|akal|maka|amal|lama|kalam|maka|" );
        map.put(31, "arwana|warna|rawan|awan|rawa|" );
        map.put(32, "Garuda|udara|ragu|dua|dara|adu|gada|uda|dagu|raga|daur|");
        map.put(33, "dapur|pudar|pura|rupa|paru|dupa|padu|daur|");
        map.put(34, "kelinci|kecil|licin|leci|lini|");
        map.put(35, "piring|ring|ping|pir|ingin|");
        map.put(36, "Tikar|kari|rakit|kita|ikat|air|tarik|");
        map.put(37, "telinga|ingat|tiga|gali|iga|lega|lagi|gila|tega|gatel|geli|liga|tani|langit|tengil|eling|tali|geliat|ganti|tilang|");
        map.put(38, "topik|topi|kopi|top|pot|tip|");
        map.put(39, "sepeda|pede|desa|pedas|sedap|");
        map.put(40, "keluar|ular|luar|alur|kelar|");
        map.put(41, "sikat|ikat|sakit|taksi|kiat|kait|");
        map.put(42, "beras|besar|serba|asa|sebar|ras|sar|");
        map.put(43, "siang|asing|saing|nasi|");
        map.put(44, "matahari|hari|mata|hati|tari|raih|mati|mahir|hatam|");
        map.put(45, "piring|ring|ping|pir|ingin|");
        map.put(46, "cadar|dara|arca|cara|acar|ada|");
        map.put(47, "saran|sara|rasa|");
        map.put(48, "Jawaban|jawa|jawab|bawa|ban|wajan|");
        map.put(49, "dokar|roda|kado|koar|");
        map.put(50, "saudara|udara|sadur|suar|rasa|sadar|dara|radar|aura|");
        map.put(51, "pagar|raga|agar|garap|");
        map.put(52, "motor|romo|rom|moto|");
        map.put(53, "lantai|tai|intai|tani|lan|");
        map.put(54, "karpet|peta|tape|tepar|raket|perak|pare|kera|akte|karet|pra|");
        // Insertion order does not matter in a HashMap: key 103 put here between 54 and 55 is
        // still found by map.get(103) when the loop reaches it, and only the final key set decides
        // the size.
        map.put(103, "sajadah|hadas|saja|jasa|ada|");
        map.put(55, "atap|tapa|apa|");
        map.put(104, "sirup|isu|usir|");
        map.put(56, "asap|asa|sapa|pas|");
        map.put(57, "bulan|ban|abu|lan|");
        map.put(58, "bintang|tang|bina|tiang|ganti|batin|bagi|nanti|tani|");
        map.put(59, "batang|bata|tang|ban|");
        map.put(60, "kambing|biang|bina|ban|bima|kian|iba|");
        map.put(61, "tilang|gali|gila|tali|langit|tiang|lagi|");
        map.put(62, "gelang|elang|lag|lan|");
        map.put(63, "handuk|duka|dan|aduk|kuda|daku|aku|uda|");
        map.put(64, "karet|rekat|kera|kerat|raket|retak|");
        map.put(65, "Jalan|ajal|lan|anal|");
        map.put(66, "celana|cela|anal|lan|");
        map.put(67, "kemeja|meja|jam|kejam|");
        map.put(68, "lemari|mari|ari|melar|lari|air|");
        map.put(69, "pelangi|lagi|gila|gali|pagi|pelan|");
        map.put(70, "gelas|las|gas|");
        map.put(71, "gerbang|ban|berang|");
        map.put(72, "selimut|imut|tulis|semut|temu|tumis|mei|siul|");
        map.put(73, "supril|sirup|siul|pirus|puri|isu|usir|");
        map.put(74, "ketela|katel|latek|tekel|telak|");
        map.put(75, "mangkuk|kuman|guna|guam|");
        map.put(76, "sendok|kode|sen|denok|node|dosen|");
        map.put(77, "garpu|pugar|uap|pura|paru|");
        map.put(78, "piring|ring|iring|");
        map.put(79, "kulkas|kas|ulas|kakus|saku|laku|");
        map.put(80, "kamar|ram|marak|makar|arak|karma|rak|");
        map.put(81, "permak|per|perak|merak|kera|kerap|mekar|karep|");
        map.put(82, "kamar|ram|marak|makar|arak|karma|rak|");
        map.put(83, "bidadari|dada|dari|dara|bidara|bara|iri|biar|ria|bar|ari|");
        map.put(84, "pisang|asing|sapi|nasi|saing|singa|siang|asi|");
        map.put(85, "durian|duri|nari|urin|rindu|nuri|");
        map.put(86, "sepatu|satu|tua|usap|sapu|puas|utas|paus|apes|spa|peta|suap|pas|pusat|sepat|pesat|aset|");
        map.put(87, "danau|daun|dua|dana|adu|");
        map.put(88, "semangka|semak|maka|sama|ganas|angka|naga|gemas|masa|makan|masak|samak|");
        map.put(89, "makanan|makan|maka|kanan|nama|mana|akan|");
        map.put(90, "merdeka|merek|reka|mereka|mede|demak|rem|rak|dera|kader|kera|keram|mekar|reda|merak|");
        map.put(91, "jagung|agung|guna|gagu|gaung|");
        map.put(92, "kumbang|bangku|uang|guna|aku|bank|");
        map.put(93, "kentang|tang|tenang|anteng|kena|ketan|tega|");
        map.put(94, "ganteng|tang|tenang|anteng|tega|genang|");
        map.put(95, "cantik|antik|kita|kina|anti|cinta|");
        map.put(96, "kering|kita|teri|irit|ring|");
        map.put(97, "badai|dai|ada|adab|aid|dia|");
        map.put(98, "tilang|langit|tiga|tali|gila|gali|nila|lagi|tani|");
        map.put(99, "anting|tiga|angin|tiang|anti|ganti|tani|nanti|");
        map.put(100, "kelopak|opa|kapok|lap|pak|kelop|opal|pola|");
        map.put(101, "setrika|seri|teri|setir|kari|karet|ikat|tikar|rakit|retak|serat|terik|teriak|kerat|raket|");
        map.put(102, "bilas|las|bis|bisa|salib|basi|bias|asi|isa|bila|bali|sila|libas");
    }

    /**
     * Loads the intermediate level table, keys 1 to 103. The same contiguous-key rule as
     * hardQuestion applies.
     */
    private void intermediateQuestion() {
        // Same clearing reason as in hardQuestion: without it, a hard table loaded earlier would
        // leave key 104 behind and the loop would run one key past this table's end.
        map.clear();
        map.put(1, "Sapu|spa|usap|sup|paus|suap|puas|");
        map.put(2, "Surat|urat|ratu|satu|raut|ras|");
        map.put(3, "Sabuk|Buka|Aku|Baku|Buas|abu|busa|");
        map.put(4, "pesat|sate|pesta|tas|esa|pes|pas|peta|");
        map.put(5, "bilas|las|bis|bisa|salib|basi|bias|asi|isa|bila|bali|sila|");
        map.put(6, "paman|nama|mana|aman|");
        map.put(7, "tulang|ulang|lagu|gula|tang|gaun|guna|gaul|");
        map.put(8, "napas|panas|sapa|pana|spa|apa|");
        map.put(9, "karam|makar|ram|karma|akar|raka|maka|");
        map.put(10, "hitam|mati|tahi|timah|hati|ham|");
        map.put(11, "bantal|nata|ban|bala|laba|");
        map.put(12, "kilat|tali|kali|kail|laki|");
        map.put(13, "bahaya|ayah|");
        map.put(14, "bubar|baru|abu|babu|rabu|bab|");
        map.put(15, "barak|arak|bara|arab|raka|");
        map.put(16, "asmara|asa|sara|rasa|samar|asma|");
        map.put(17, "melati|mati|lem|tali|ati|telat|");
        map.put(18, "potret|pro|pot|");
        map.put(19, "pindah|dahi|pin|dan|nadi|");
        map.put(101, "delman|dalem|lem|");
        map.put(20, "perkasa|kasa|asa|rasa|raksa|paksa|pasak|perak|per|kasar");
        map.put(21, "lembut|bulet|lem|temu|bule|");
        map.put(22, "istana|sita|nasi|tani|nista|asin|");
        map.put(23, "lemari|mari|lem|ari|lari|melar|lima|");
        map.put(24, "setrika|seri|teri|setir|kari|karet|ikat|tikar|rakit|retak|serat|terik|teriak|kerat|raket|");
        map.put(25, "bilas|las|bis|bisa|salib|basi|bias|asi|isa|bila|bali|sila|libas");
        map.put(26, "kertas|keras|retak|kera|tas|sate|teras|");
        map.put(27, "pisang|singa|saing|sapi|api|isa|");
        map.put(28, "lampu|lupa|palu|malu|mual|ampu|");
        map.put(29, "jamur|jarum|jam|maju|ruam|ramu|mur|");
        map.put(30, "malaka|alam|ala|akal|maka|amal|lama|kalam|maka|");
        map.put(31, "arwana|warna|rawan|awan|rawa|");
        map.put(32, "Garuda|udara|ragu|dua|dara|adu|gada|uda|dagu|raga|daur|");
        map.put(33, "dapur|pudar|pura|rupa|paru|dupa|padu|daur|");
        map.put(34, "kelinci|kecil|licin|leci|lini|");
        map.put(35, "piring|ring|ping|pir|ingin|");
        map.put(36, "Tikar|kari|rakit|kita|ikat|air|tarik|");
        map.put(37, "telinga|ingat|tiga|gali|iga|lega|lagi|gila|tega|gatel|geli|liga|tani|langit|tengil|eling|tali|geliat|ganti|tilang|");
        map.put(38, "Jawaban|jawa|jawab|bawa|ban|wajan|");
        map.put(39, "dokar|roda|kado|koar|");
        map.put(40, "saudara|udara|sadur|suar|rasa|sadar|dara|radar|aura|");
        map.put(41, "sikat|ikat|sakit|taksi|kiat|kait|");
        map.put(42, "beras|besar|serba|asa|sebar|ras|sar|");
        map.put(43, "siang|asing|saing|nasi|");
        map.put(44, "matahari|hari|mata|hati|tari|raih|mati|mahir|hatam|");
        map.put(45, "piring|ring|ping|pir|ingin|");
        map.put(46, "cadar|dara|arca|cara|acar|ada|");
        map.put(47, "telinga|ingat|tiga|gali|iga|lagi|gila|tega|gatel|geli|");
        map.put(48, "topik|topi|kopi|top|pot|tip|");
        map.put(49, "sepeda|pede|desa|pedas|sedap|");
        map.put(50, "keluarga|keluar|ular|ragu|gelar|agar|luar|garuk|kelar|akar|");
        map.put(51, "pagar|raga|agar|garap|");
        map.put(52, "motor|romo|rom|moto|");
        map.put(53, "lantai|tai|intai|tani|lan|");
        map.put(54, "karpet|peta|tape|tepar|raket|perak|pare|kera|akte|karet|pra|");
        map.put(102, "sajadah|hadas|saja|jasa|ada|");
        map.put(55, "atap|tapa|apa|");
        map.put(103, "sirup|isu|usir|");
        map.put(56, "asap|asa|sapa|pas|");
        map.put(57, "bulan|ban|abu|lan|");
        map.put(58, "bintang|tang|bina|tiang|ganti|batin|bagi|nanti|tani|");
        map.put(59, "batang|bata|tang|ban|");
        map.put(60, "kambing|biang|bina|ban|bima|kian|iba|");
        map.put(61, "tilang|gali|gila|tali|langit|tiang|lagi|");
        map.put(62, "gelang|elang|lag|lan|");
        map.put(63, "handuk|duka|dan|aduk|kuda|daku|aku|uda|");
        map.put(64, "karet|rekat|kera|kerat|raket|retak|");
        map.put(65, "Jalan|ajal|lan|anal|");
        map.put(66, "celana|cela|anal|lan|");
        map.put(67, "kemeja|meja|jam|kejam|");
        map.put(68, "lemari|mari|ari|melar|lari|air|");
        map.put(69, "pelangi|lagi|gila|gali|pagi|pelan|");
        map.put(70, "gelas|las|gas|");
        map.put(71, "gerbang|ban|berang|");
        map.put(72, "selimut|imut|tulis|semut|temu|tumis|mei|");
        map.put(73, "supril|sirup|siul|pirus|puri|isu|usir|");
        map.put(74, "ketela|katel|latek|tekel|telak|");
        map.put(75, "mangkuk|kuman|guna|guam|");
        map.put(76, "sendok|kode|sen|denok|node|dosen|");
        map.put(77, "garpu|pugar|uap|pura|paru|");
        map.put(78, "piring|ring|iring|");
        map.put(79, "kulkas|kas|ulas|kakus|saku|laku|");
        map.put(80, "kamar|ram|marak|makar|arak|karma|rak|");
        map.put(81, "permak|per|perak|merak|kera|kerap|mekar|karep|");
        map.put(82, "kamar|ram|marak|makar|arak|karma|rak|");
        map.put(83, "bidadari|dada|dari|dara|bidara|bara|iri|biar|ria|bar|ari|");
        map.put(84, "pisang|asing|sapi|nasi|saing|singa|siang|asi|");
        map.put(85, "durian|duri|nari|urin|rindu|nuri|");
        map.put(86, "sepatu|satu|tua|usap|sapu|puas|utas|paus|apes|spa|peta|suap|pas|pusat|sepat|pesat|aset|");
        map.put(87, "danau|daun|dua|dana|adu|");
        map.put(88, "semangka|semak|maka|sama|ganas|angka|naga|gemas|masa|makan|masak|samak|");
        map.put(89, "makanan|makan|maka|kanan|nama|mana|akan|");
        map.put(90, "merdeka|merek|reka|mereka|mede|demak|rem|rak|dera|kader|kera|keram|mekar|reda|merak|");
        map.put(91, "jagung|agung|guna|gagu|gaung|");
        map.put(92, "kumbang|bangku|uang|guna|aku|bank|");
        map.put(93, "kentang|tang|tenang|anteng|kena|ketan|tega|");
        map.put(94, "ganteng|tang|tenang|anteng|tega|genang|");
        map.put(95, "cantik|antik|kita|kina|anti|cinta|");
        map.put(96, "keriting|kering|kita|teri|irit|");
        map.put(97, "badai|dai|ada|adab|aid|dia|");
        map.put(98, "tilang|langit|tiga|tali|gila|gali|nila|lagi|tani|");
        map.put(99, "anting|tiga|angin|tiang|anti|ganti|tani|nanti|");
        map.put(100, "kelopak|opa|kapok|lap|pak|kelop|opal|pola|");
    }

    /**
     * Loads the easy level table, keys 1 to 100 with no gap, so map.size() is 100 and the question
     * loop visits every entry exactly once.
     */
    private void easyQuestion() {
        // Clearing matters most here, since this table is the smallest: after a hard load, keys
        // 101 to 104 would otherwise stay and be served as easy questions.
        map.clear();
        map.put(1, "Susu|usus|");
        map.put(2, "Sapu|spa|usap|sup|paus|suap|puas|");
        map.put(3, "Kaki|Kak|akik|");
        map.put(4, "Ikan|kain|naik|Kian|");
        map.put(5, "Nasi|Asin|Asi|Nias|");
        map.put(6, "Kipas|Api|Sapi|Isap|siap|");
        map.put(7, "Radio|dia|rodi|air|doi|");
        map.put(8, "Map|Pam|Ma|");
        map.put(9, "Mobil|Mil|oli|lobi|");
        map.put(10, "Surat|urat|ratu|satu|raut|ras|");
        map.put(11, "Tatap|atap|apa|tapa|");
        map.put(12, "Sipit|Tipis|Sip|Tip|");
        map.put(13, "Padi|idap|dipa|");
        map.put(14, "Koran|Nora|Ora|onar|naro|"  );
        map.put(15, "kapur|pura|rupa|uap|akur|"  );
        map.put(16, "Ubi|Ibu|bui|"  );
        map.put(17, "Mata|amat|Ma|"  );
        map.put(18, "Jari|Ari|"  );
        map.put(19, "Biru|Ibu|Bui|Ribu|"  );
        map.put(20, "Raja|Ajar|Aja|"  );
        map.put(21, "Anak|Akan|"  );
        map.put(22, "Pintu|Itu|Pin|Tipu|Unit|tiup|"  );
        map.put(23, "Uang|Gaun|Anu|Guna|"  );
        map.put(24, "Duit|Itu|"  );
        map.put(25, "Semut|Emut|Semu|temu|set|"  );
        map.put(26, "Siang|Nasi|Asi|Isa|"  );
        map.put(27, "Sore|Ros|"  );
        map.put(28, "Sabuk|Buka|Aku|Baku|Buas|abu|busa|"  );
        map.put(29, "Nanas|Asa|Naas|nasa|"  );
        map.put(30, "Pilot|Pil|Topi|"  );
        map.put(31, "Arab|Bara|Raba|Bar|"  );
        map.put(32, "antar|rata|");
        map.put(33, "jimat|mati|jam|jati|");
        map.put(34, "asmat|mata|asa|sama|tas|");
        map.put(35, "puas|suap|paus|uap|aus|sapu|sua|");
        map.put(36, "gaul|gula|lagu|gua|");
        map.put(37, "botol|bolot|");
        map.put(38, "sulit|tisu|tulis|tuli|siul|");
        map.put(39, "logika|gila|ika|gokil|");
        map.put(40, "jawab|bawa|aja|");
        map.put(41, "aneka|ane|eka|kena|akan|");
        map.put(42, "salut|lusa|sal|satu|");
        map.put(43, "usaha|asa|haus|asuh|");
        map.put(44, "sebal|bela|sal|esa|las|les|");
        map.put(45, "pesat|sate|pesta|tas|esa|pes|pas|peta|");
        map.put(46, "lensa|esa|sel|las|les");
        map.put(47, "betah|beta|teh|bah|");
        map.put(48, "tisu|isu|suit|itu|");
        map.put(49, "udara|dara|daur|");
        map.put(50, "angsa|asa|nasa|naga|");
        map.put(51, "gula|gaul|lagu|gua|");
        map.put(52, "itik|tik|tiki|");
        map.put(53, "badut|duta|tuba|batu|adu|dua|");
        map.put(54, "mandi|dan|nadi|idam|diam|");
        map.put(55, "panik|kian|naik|ikan|kain|pin|");
        map.put(56, "emas|mas|esa|");
        map.put(57, "manis|sain|nias|asin|nasi|misa|");
        map.put(58, "indra|air|dari|nira|");
        map.put(59, "bilas|las|bis|bisa|salib|basi|bias|asi|isa|bila|bali|sila|libas");
        map.put(60, "arung|ruang|raung|guna|gaun|");
        map.put(61, "Halte|teh|helat|telah|" );
        map.put(62, "kemas|emas|kas|mas|" );
        map.put(63, "tapal|lap|pala|tapa|" );
        map.put(64, "tabir|biar|riba|tari|air|iba|aib|" );
        map.put(65, "dayak|kaya|ada|ayak|daya|" );
        map.put(66, "beras|besar|sebar|ras|" );
        map.put(67, "salad|lada|asa|asal|alas|ada|" );
        map.put(68, "tulang|ulang|lagu|gula|tang|gaun|guna|gaul|" );
        map.put(69, "catur|atur|cat|" );
        map.put(70, "napas|panas|sapa|pana|spa|apa|" );
        map.put(71, "kabah|baka|bahak|abah|" );
        map.put(72, "cinta|tani|cita|cina|" );
        map.put(73, "rasa|asa|ras|sara|" );
        map.put(74, "rusun|unsur|" );
        map.put(75, "berat|beta|erat|" );
        map.put(76, "heran|era|" );
        map.put(77, "pakta|akta|kata|tapa|tapak|" );
        map.put(78, "sandi|dia|nadi|sain|nias|dan|" );
        map.put(79, "arca|cara|acar|" );
        map.put(80, "garuk|ragu|" );
        map.put(81, "rukun|ukur|ruku|kurun|" );
        map.put(82, "murid|muri|duri|mur|" );
        map.put(83, "utara|urat|aurat|raut|tua|" );
        map.put(84, "lidah|dahi|haid|dalih|ahli|" );
        map.put(85, "abjad|baja|abad|adab|" );
        map.put(86, "tabu|buta|abu|batu|tuba|buat|baut|" );
        map.put(87, "benar|ban|aren|" );
        map.put(88, "rela|rel|" );
        map.put(89, "pesta|peta|tas|set|aset|pesat|sate|" );
        map.put(90, "indra|dari|nira|ari|nadi|" );
        map.put(91, "nihil|lini|ini|" );
        map.put(92, "siswa|isa|sai|sawi|" );
        map.put(93, "muara|ruam|aum|mur|" );
        map.put(94, "salib|bilas|libas|sila|bila|bisa|" );
        map.put(95, "panik|kian|naik|ikan|napi|" );
        map.put(96, "karam|makar|ram|karma|akar|raka|maka|" );
        map.put(97, "tetas|sate|tas|aset|" );
        map.put(98, "mandi|nadi|dan|main|mina|" );
        map.put(99, "biang|nabi|bina|" );
        map.put(100, "beras|ras|sebar|bas|" );
    }

    /**
     * Builds the playable question list for a level. It loads that level's table, drops every key
     * already marked complete, and returns the remaining entries shuffled. The returned list has
     * one entry per key still unsolved, and is empty once every key has been saved as complete.
     */
    public ArrayList<GameQuestion> getRandomQuestion(int level){
        // Only EASY and INTERMEDIETE are matched explicitly, so any other level value, including
        // an unknown one, loads the hard table.
        if(level == GameLevel.EASY)
            easyQuestion();
        else if(level == GameLevel.INTERMEDIETE)
            intermediateQuestion();
        else
            hardQuestion();
        // Emptied so a second call on this DataManager does not keep an earlier call's questions.
        arrayList.clear();

        // Read once before the loop rather than per key, so saveCompleteLevel calls made while
        // building the list would not be seen until the next call.
        String result = getCompletLevel(level);

        // Gives 100 for easy, 103 for intermediate and 104 for hard, provided the loaded table's
        // keys run from 1 without a gap.
        int max = map.size(); // max question index
        // Starts at 1 because every table's keys start at 1; key 0 is never visited.
        for (int i = 1; i <= max; i++){
            // The pipes on both sides stop partial matches. With result "|5|12|", i = 12 finds
            // "|12|" and is skipped, but i = 1 looks for "|1|" and i = 2 for "|2|", and neither
            // appears inside "|12|", so both stay playable.
            if(!result.contains("|"+i+"|")){
                // A missing key would make map.get return null and the trim call throw
                // NullPointerException, which is why the tables must cover every key from 1 to
                // max.
                String huruf = map.get(i).trim();
                // The map key is stored in the question, so after shuffling each question still
                // carries the index that saveCompleteLevel needs when it is solved.
                arrayList.add(new GameQuestion(i,huruf.toUpperCase()));
            }
        }

        // Shuffles in place, giving a different order on each call; the key-based skip above does
        // not depend on this order.
        Collections.shuffle(arrayList);
        // The caller receives the field itself, so holding it across a second getRandomQuestion
        // call sees it cleared and refilled with the new level's questions.
        return arrayList;
    }

    /**
     * Marks one question key of a level as solved by appending it to that level's stored string.
     */
    public void saveCompleteLevel(int level, int index){
        // Appends to whatever is stored, which starts as "|". Saving 5 and then 12 gives "|5|" and
        // then "|5|12|", keeping every index flanked by pipes for the contains check. Saving the
        // same index twice appends it again, which changes nothing for contains.
        String result = getCompletLevel(level) + index +"|";
        // The key embeds the level, so each difficulty keeps its own completion list and solving
        // key 5 on easy does not hide key 5 on hard.
        GameSettings.saveStringValue(context, "complete_level_"+level, result);
    }

    /**
     * Returns the raw pipe-delimited string of solved keys for one level, the same string
     * getRandomQuestion filters against.
     */
    public String getCompletLevel(int level){
        // "|" is passed as the third argument, matching the leading pipe that saveCompleteLevel
        // builds on, so the first appended index forms "|n|".
        return GameSettings.getStringValue(context,"complete_level_"+level,"|");
    }

    /**
     * Stores the given value as the new total: the caller must pass the accumulated score, because
     * nothing is added here, unlike addClue and addSolvedCounter.
     */
    public void savePoint(int poin){
        GameSettings.saveIntegerValue(context, "total_game_point", poin);
    }

    /**
     * Returns the stored total score, with 0 passed as the value for when none has been saved.
     */
    public int getPoint(){
        return GameSettings.getIntegerValue(context,"total_game_point", 0);
    }

    /**
     * Adds clue to the stored total and writes the sum back. A negative argument lowers the total
     * in the same way, and nothing here stops it from going below zero.
     */
    public void addClue(int clue){
        // Read-then-write: the sum is based on getClue, so with 10 passed there as the default, a
        // first addClue(3) on a fresh install stores 13.
        int total = getClue() + clue;
        GameSettings.saveIntegerValue(context,"clue_key", total);
    }

    /**
     * Returns the stored clue total, with 10 passed as the default, so a new player starts with
     * ten clues rather than none.
     */
    public int getClue(){
        return GameSettings.getIntegerValue(context,"clue_key", 10);
    }

    /**
     * Adds the given amount to the stored solved count using the same read, add and write pattern
     * as addClue.
     */
    public void addSolvedCounter(int solved){
        // With the count at 4, addSolvedCounter(1) reads 4, computes 5 and stores 5 under
        // "solved_count".
        int total = getSolvedCounter() + solved;
        GameSettings.saveIntegerValue(context,"solved_count", total);
    }

    /**
     * Returns the stored solved count, with 0 passed as the default, so it starts from zero before
     * anything is solved.
     */
    public int getSolvedCounter(){
        return GameSettings.getIntegerValue(context,"solved_count", 0);
    }

    /**
     * Writes 0 directly instead of subtracting the current value, so the next addSolvedCounter
     * call starts counting from zero.
     */
    public void resetSolvedCounter(){
        GameSettings.saveIntegerValue(context,"solved_count", 0);
    }
}
