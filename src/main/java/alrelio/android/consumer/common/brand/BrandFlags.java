/*
 * Declares build-flavour flags as interface constants, each comparing the fixed string "medion"
 * with one flavour name, plus three layout switches derived from them. Because the compared string
 * is fixed, isCurrentFlavor is true and every other flavour flag is false. So useBrandedNext,
 * useCompactIndicator and alignPageImageToEnd are all false too.
 */
package alrelio.android.consumer.common.brand;

public interface BrandFlags {
    /**
     * Interface fields are implicitly public static final. Because equals is a method call, these
     * are not compile-time constants and are evaluated when the interface is initialised.
     */
    boolean isMakerFlavor = "medion".equals("alrelio");
    boolean isOneplusFlavor = "medion".equals("oneplus");
    boolean isKangarooFlavor = "medion".equals("kangaroo");
    boolean isXiaomiFlavor = "medion".equals("xiaomi");
    boolean isNuuFlavor = "medion".equals("nuu");
    boolean isNokiaFlavor = "medion".equals("nokia");
    boolean isMicromaxFlavor = "medion".equals("micromax");
    boolean isLenovoFlavor = "medion".equals("lenovo");
    boolean isGodrejFlavor = "medion".equals("godrej");
    boolean isKarbonnFlavor = "medion".equals("karbonn");
    /**
     * This is the only flag whose two strings match.
     */
    boolean isCurrentFlavor = "medion".equals("medion");
    boolean isDiagnosisFlavor = "medion".equals("diagnosis");
    boolean isZopperFlavor = "medion".equals("zopper");
    boolean isIstudioFlavor = "medion".equals("istudio");
    boolean isMotorolaFlavor = "medion".equals("motorola");
    boolean isGoogleFlavor = "medion".equals("google");
    boolean isOppoFlavor = "medion".equals("oppo");
    boolean isRealmeFlavor = "medion".equals("realme");
    boolean isLavaFlavor = "medion".equals("lava");
    boolean isLavaDiagnosisFlavor = "medion".equals("lavaDiagnosis");
    boolean isClearlyCoveredFlavor = "medion".equals("clearlyCovered");
    boolean isBharatiAssistFlavor = "medion".equals("bharatiAssist");
    boolean isLgFlavor = "medion".equals("lg");
    boolean isHtcFlavor = "medion".equals("htc");
    boolean isTurtlemintFlavor = "medion".equals("turtlemint");
    boolean isGlydeFlavor = "medion".equals("glyde");
    /**
     * equalsIgnoreCase ignores case differences but still yields false for "medion".
     */
    boolean isBlynkFlavor = "medion".equalsIgnoreCase("Blynk");
    boolean isScreenCrackProtectFlavor = "medion".equals("screenCrackProtect");
    boolean isAsgFlavor = "medion".equalsIgnoreCase("asg");
    boolean isBhartiaxaFlavor = "medion".equalsIgnoreCase("bhartiaxa");
    /**
     * Derived from the flavor flags above, and as constant: the maker flavor's branded
     * next button, a compact page indicator and page images aligned to the end.
     */
    boolean useBrandedNext = isMakerFlavor;
    /**
     * This is false here, since isBharatiAssistFlavor compares "medion" with a different name.
     */
    boolean useCompactIndicator = isBharatiAssistFlavor;
    /**
     * This is false here for the same reason, since isScreenCrackProtectFlavor compares "medion"
     * with a different name.
     */
    boolean alignPageImageToEnd = isScreenCrackProtectFlavor;
}
