/*
 * Lazily created singleton that snapshots the kernel ARP table and stores it per access point. On
 * its first successful run, initialize gets the WifiManager, reads /proc/net/arp through
 * ArpTableReader, and writes the parsed records to a private file named by the connected BSSID
 * plus arpcache. saveToFile never overwrites, so the first snapshot for a BSSID is kept, and
 * loadFromFile reads the same key back. getWifiManager initializes on demand, and that is also
 * what sets context before a load.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcel;

import com.pelrora.sercurity.internet.netcut.BoosterApplication;
import com.pelrora.sercurity.internet.netcut.netsecurity.modle.ArpRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.List;

public class ArpCache {
    private Context context = null;
    private WifiManager wifiManager = null;
    private boolean initialized = false;
    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ArpCache instance = null;

    private ArpCache() {
    }

    public static ArpCache getInstance() {
        if (instance == null) {
            synchronized (ArpCache.class) {
                if(instance == null) {
                    instance = new ArpCache();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized and guarded by initialized so the snapshot is taken once; each early return
     * leaves initialized false, so a later call retries.
     */
    synchronized public void initialize(Context appContext) {
        if (initialized) {
            return;
        }
        context = appContext.getApplicationContext();
        if (context == null) {
            return;
        }
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiManager == null) {
            return;
        }
        // readLines returns null when the file is missing or unreadable, and parseRecords turns
        // null or an empty list into null.
        final List<String> arpLines = ArpTableReader.readLines("/proc/net/arp");
        List<ArpRecord> arpRecords = ArpTableReader.parseRecords(arpLines);
        // The file name is the BSSID followed by arpcache, e.g. BSSID 11:22:33:44:55:66 gives
        // 11:22:33:44:55:66arpcache; with no connection info it is just arpcache.
        saveToFile(keyForBssid("arpcache"), arpRecords);

        initialized = true;
    }

    /**
     * 将列表序列化后写入私有文件，文件已存在时不覆盖
     * @param input 要保存的列表
     * @return 是否写入成功
     */
    protected boolean saveToFile(String filename, List input) {
        boolean ok = false;
        String fullPath = BoosterApplication.getAppContext().getFilesDir().getAbsolutePath();
        File f = new File(fullPath + File.separator + filename);
        // An existing file means a snapshot for this key was already saved; returning false keeps
        // that first one.
        if (f.exists()) {
            return ok;
        }
        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(filename, Context.MODE_PRIVATE);
            // The whole list is flattened with writeList, so its elements must be types a Parcel
            // can write, such as Parcelable records.
            Parcel parcel = Parcel.obtain();
            parcel.writeList(input);
            byte[] bytes = parcel.marshall();
            fos.write(bytes);
            ok = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return ok;
    }

    /**
     * 读取以当前BSSID为前缀的私有文件并反序列化为列表
     * @param filename 文件名（不含BSSID前缀）
     * @return 读取出错时返回null
     */
    public List loadFromFile(String filename) {
        FileInputStream fis = null;
        ByteArrayOutputStream baos = null;
        List output = null;

        // Any failure, including a missing file, is logged and leaves output null.
        try {
            // The key must be computed first: keyForBssid goes through getWifiManager, which may
            // run initialize and set context before openFileInput uses it.
            String key = keyForBssid(filename);
            fis = context.openFileInput(key);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while((len = fis.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            byte[] bytes = baos.toByteArray();
            Parcel parcel = Parcel.obtain();
            // unmarshall leaves the position at the end of the data, so it is reset to 0 before
            // readArrayList.
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            // The app's class loader lets the Parcel recreate the app's own Parcelable element
            // types.
            output = parcel.readArrayList(context.getClassLoader());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return output;
    }

    public WifiManager getWifiManager() {
        // Lazily initializes with the application context; if that still fails, null is returned.
        if (wifiManager == null) {
            initialize(BoosterApplication.getAppContext());
        }
        return wifiManager;
    }

    protected String keyForBssid(String key) {
        String newKey = key;

        WifiManager manager = getWifiManager();
        if (manager != null) {
            WifiInfo info = null;
            try {
                info = manager.getConnectionInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (info != null) {
                // Prefixes the key with the current BSSID so each access point gets its own file.
                newKey = info.getBSSID() + key;
            }
        }
        return newKey;
    }
}
