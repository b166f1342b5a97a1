/*
 * Checks on the StatDao singleton that saving the same package twice leaves one row, which holds
 * the second pair of values, and that another package gets a row of its own. Each row comes back
 * as a TestResult: the server field holds the package name, and the download and upload speeds
 * hold the two saved numbers.
 */
package com.pelrora.sercurity.internet.netcut.sqlite.stat;

import com.pelrora.sercurity.internet.netcut.model.data.TestResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatDaoTest {

    @Test
    public void saveStatUpdatesTheRowOfAPackageAndAddsOthers() {
        StatDao dao = StatDao.getInstance();
        dao.saveStat("com.example.one", 1, 2);
        dao.saveStat("com.example.one", 3, 4);
        dao.saveStat("com.example.two", 5, 6);
        List<TestResult> ones = new ArrayList<>();
        TestResult two = null;
        // Only the two packages' rows are picked out, so other rows in the table cannot change the
        // counts checked below.
        for (TestResult r : dao.getAllStats()) {
            if ("com.example.one".equals(r.getServer())) ones.add(r);
            if ("com.example.two".equals(r.getServer())) two = r;
        }
        assertEquals(1, ones.size());
        // The second save of com.example.one, with 3 and 4, replaced the first one's 1 and 2
        // instead of adding a row.
        assertEquals(3.0, ones.get(0).getDownloadSpeed(), 1e-9);
        assertEquals(4.0, ones.get(0).getUploadSpeed(), 1e-9);
        assertEquals(5.0, two.getDownloadSpeed(), 1e-9);
        assertEquals(6.0, two.getUploadSpeed(), 1e-9);
    }
}
