package alrelio.android.consumer.common.brand;

/**
 * Each flag compares the same left-hand literal with one flavor name, so only isCurrentFlavor is
 * true here. equals() is not a constant expression, so these implicitly static final fields are
 * set when the interface is initialized.
 */
public interface BrandFlags {
    boolean isMakerFlavor = "medion".equals("alrelio");
    boolean isPartnerAlpha = "medion".equals("oneplus");
    boolean isPartnerBravo = "medion".equals("kangaroo");
    boolean isPartnerCharlie = "medion".equals("xiaomi");
    boolean isPartnerDelta = "medion".equals("nuu");
    boolean isPartnerEcho = "medion".equals("nokia");
    boolean isPartnerFoxtrot = "medion".equals("micromax");
    boolean isPartnerGolf = "medion".equals("lenovo");
    boolean isPartnerHotel = "medion".equals("godrej");
    boolean isPartnerIndia = "medion".equals("karbonn");
    boolean isCurrentFlavor = "medion".equals("medion");
    boolean isDiagnosisFlavor = "medion".equals("diagnosis");
    boolean isPartnerJuliet = "medion".equals("zopper");
    boolean isPartnerKilo = "medion".equals("istudio");
    boolean isPartnerLima = "medion".equals("motorola");
    boolean isPartnerMike = "medion".equals("google");
    boolean isPartnerNovember = "medion".equals("oppo");
    boolean isPartnerOscar = "medion".equals("realme");
    boolean isPartnerPapa = "medion".equals("lava");
    boolean isPartnerQuebec = "medion".equals("lavaDiagnosis");
    boolean isPartnerRomeo = "medion".equals("clearlyCovered");
    boolean isPartnerSierra = "medion".equals("bharatiAssist");
    boolean isPartnerTango = "medion".equals("lg");
    boolean isPartnerUniform = "medion".equals("htc");
    boolean isPartnerVictor = "medion".equals("turtlemint");
    boolean isPartnerWhiskey = "medion".equals("glyde");
    /**
     * These three ignore case, so a flavor name differing only in letter case still matches.
     */
    boolean isPartnerXray = "medion".equalsIgnoreCase("Blynk");
    boolean isScreenCrackProtectFlavor = "medion".equals("screenCrackProtect");
    boolean isPartnerYankee = "medion".equalsIgnoreCase("asg");
    boolean isPartnerZulu = "medion".equalsIgnoreCase("bhartiaxa");
    /**
     * Derived from the flavor flags above, and as constant: the maker flavor's branded
     * next button, a compact page indicator and page images aligned to the end.
     */
    boolean useBrandedNext = isMakerFlavor;
    boolean useCompactIndicator = isPartnerSierra;
    boolean alignPageImageToEnd = isScreenCrackProtectFlavor;
}
