/*
 * Decides whether the device has a preinstalled app belonging to a known brand other than its own.
 * A static table maps lowercased brand keys to package names. hasManufacturerApp reads
 * Build.MANUFACTURER, rejects unknown brands, and removes the device's own entry plus one paired
 * brand. It then probes each remaining package until one is found installed. All log calls go to a
 * method that does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ManufacturerAppChecker {
    /**
     * Every key is stored lowercased, so lookups must also go through toLowerCase or normalizeKey.
     */
    public static final Map<String, String[]> brandPackageMap;
    public static final String auxiliaryText = StringDecryptor.decrypt("");
    public static final String primaryBrandKey;
    public static final String secondaryBrandKey;
    public static final String brandKeyAlias;
    public static final String brandKeyVariant;
    public static final String brandKeyRoot;
    public static final String brandKeyOther;

    static {
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        primaryBrandKey = StringDecryptor.decrypt("");
        secondaryBrandKey = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        brandKeyAlias = StringDecryptor.decrypt("");
        StringDecryptor.decrypt("");
        brandKeyOther = StringDecryptor.decrypt("");
        brandKeyRoot = StringDecryptor.decrypt("");
        brandKeyVariant = StringDecryptor.decrypt("");
        brandPackageMap = new HashMap<>();
        brandPackageMap.put(StringDecryptor.decrypt("").toLowerCase(), new String[]{StringDecryptor.decrypt("")});
        brandPackageMap.put(StringDecryptor.decrypt("").toLowerCase(), new String[]{StringDecryptor.decrypt("")});
        brandPackageMap.put(StringDecryptor.decrypt("").toLowerCase(), new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")});
        brandPackageMap.put(StringDecryptor.decrypt("").toLowerCase(), new String[]{StringDecryptor.decrypt("")});
        brandPackageMap.put(StringDecryptor.decrypt("").toLowerCase(), new String[]{StringDecryptor.decrypt("")});
    }

    public static void log(String msg) {
        // Intentionally does nothing.
    }

    /**
     * Normalizes the name first, so any of the three alias variants counts as known through the
     * single alias key.
     */
    public static boolean isKnownManufacturer(String manufacturer) {
        return brandPackageMap.containsKey(normalizeKey(manufacturer));
    }

    /**
     * Works on a copy, so the shared static table is never changed.
     */
    public static Map<String, String[]> filterCandidates(@NonNull String normalizedManufacturer) {
        Map<String, String[]> result = new HashMap<>(brandPackageMap);
        result.remove(normalizeKey(normalizedManufacturer));
        removeConflicting(normalizedManufacturer, result);
        return result;
    }

    /**
     * Three alternative spellings collapse to one alias key; any other name is simply lowercased.
     */
    public static String normalizeKey(@NonNull String key) {
        if (brandKeyVariant.equalsIgnoreCase(key) || brandKeyRoot.equalsIgnoreCase(key) || brandKeyOther.equalsIgnoreCase(key)) {
            return brandKeyAlias.toLowerCase();
        }
        return key.toLowerCase();
    }

    /**
     * Treats the primary and secondary keys as a pair: a device of either brand also has the other
     * brand's entry removed. The same map is modified and returned.
     */
    public static Map<String, String[]> removeConflicting(@NonNull String normalizedManufacturer, Map<String, String[]> map) {
        if (secondaryBrandKey.equalsIgnoreCase(normalizedManufacturer)) {
            log(StringDecryptor.decrypt(""));
            map.remove(primaryBrandKey.toLowerCase());
        } else if (primaryBrandKey.equalsIgnoreCase(normalizedManufacturer)) {
            log(StringDecryptor.decrypt(""));
            map.remove(secondaryBrandKey.toLowerCase());
        }
        return map;
    }

    public static boolean hasManufacturerApp(Context context) {
        boolean result;
        long startTime = System.currentTimeMillis();
        // A null manufacturer is replaced by a fixed decrypted string; otherwise the name is
        // trimmed before every lookup.
        String normalizedManufacturer = Build.MANUFACTURER == null ? StringDecryptor.decrypt("") : Build.MANUFACTURER.trim();
        log(StringDecryptor.decrypt("") + normalizedManufacturer);
        // Devices from brands missing from the table return false without any package check.
        if (!isKnownManufacturer(normalizedManufacturer)) {
            log(StringDecryptor.decrypt("") + normalizedManufacturer + StringDecryptor.decrypt(""));
            return false;
        }
        Map<String, String[]> packagesToCheck = filterCandidates(normalizedManufacturer);
        boolean found = false;
        Iterator<String[]> it = packagesToCheck.values().iterator();
        // The outer loop walks each remaining brand's package list and stops at the first list
        // that contains an installed package.
        while (true) {
            if (it.hasNext()) {
                String[] packageNames = it.next();
                int packageCount = packageNames.length;
                int index = 0;
                while (true) {
                    if (index >= packageCount) {
                        break;
                    }
                    String packageName = packageNames[index];
                    log(StringDecryptor.decrypt("") + packageName);
                    if (PackageChecker.isPackageInstalled(context, packageName)) {
                        log(StringDecryptor.decrypt("") + packageName + StringDecryptor.decrypt(""));
                        found = true;
                        // This break leaves only the inner loop; the found check below then ends
                        // the outer one.
                        break;
                    }
                    log(StringDecryptor.decrypt("") + packageName + StringDecryptor.decrypt(""));
                    index++;
                }
                if (found) {
                    result = found;
                    break;
                }
            } else {
                // Reached when every list has been checked without a match, so result is false.
                result = found;
                break;
            }
        }
        // elapsed is measured from the start of the call and passed only to the no-op log.
        long elapsed = System.currentTimeMillis() - startTime;
        log(StringDecryptor.decrypt("") + result + StringDecryptor.decrypt("") + elapsed + StringDecryptor.decrypt(""));
        return result;
    }
}
