/*
 * Reads a text file line by line and turns /proc/net/arp style lines into ArpRecord objects.
 * readLines and parseRecords signal failure with null instead of throwing, and closeQuietly closes
 * a stream while only logging any error.
 */
package com.pelrora.sercurity.internet.netcut.netsecurity;

import com.pelrora.sercurity.internet.netcut.netsecurity.modle.ArpRecord;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class ArpTableReader {
    /**
     * 读取文件的每一行
     * @param arpTable 文件路径
     * @return 文件不存在或读取出错时返回null
     */
    public static List<String> readLines(String arpTable)
    {
        List<String> lines = null;
        BufferedReader reader = null;
        File f = new File(arpTable);
        if (f.exists()) {
            try {
                // The list is created only once the file is known to exist; an empty file gives an
                // empty list and a read error gives null.
                lines = new ArrayList<String>();
                reader = new BufferedReader(new FileReader(f));
                String line;
                while((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                lines = null;
            }
            finally {
                closeQuietly(reader);
            }
        }
        return lines;
    }

    /**
     * 按空白拆分列，只保留第四列为MAC地址的行
     */
    public static List<ArpRecord> parseRecords(List<String> lines) {
        if (null == lines || lines.isEmpty()) {
            return null;
        }

        int count = lines.size();
        List<ArpRecord> records = new ArrayList<ArpRecord>();
        for (int i = 0; i < count; i++) {
            String line = lines.get(i);
            String[] fields = line.split(" + ");
            if (fields.length >= 6) {
                String macAddr = fields[3];
                // matches requires the whole field to fit: 17 characters with a colon at every
                // third position, so the header line, whose fourth field reads "HW address", is
                // dropped.
                if (macAddr.matches("..:..:..:..:..:..")) {
                    ArpRecord arp = new ArpRecord();
                    arp.setIp(fields[0]);
                    arp.setHwType(fields[1]);
                    arp.setFlags(fields[2]);
                    arp.setMac(fields[3]);
                    arp.setMask(fields[4]);
                    arp.setDevice(fields[5]);

                    try {
                        records.add(arp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return records;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
