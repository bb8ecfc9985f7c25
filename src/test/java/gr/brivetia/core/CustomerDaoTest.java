/*
 * Exercises CustomerDao on a fresh database: it inserts two customers, only the second checked,
 * then reads them back by id, by checked flag and by a LIKE pattern, and finally clears every
 * checked flag.
 */
package gr.brivetia.core;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gr.brivetia.AppRun;
import gr.brivetia.core.daos.CustomerDao;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.utils.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CustomerDaoTest {

    @Test
    public void pickedCustomerRoundTripsAndIsCleared() throws Exception {
        // The count of 2 below assumes that no rows from other tests are present.
        AppRun.freshProcess();
        CustomerDao dao = AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).customerDao();
        Customer first = new Customer();
        first.setId("c1");
        first.setName("Alpha Market");
        Customer second = new Customer();
        second.setId("c2");
        second.setName("Beta Kiosk");
        second.setChecked(true);
        dao.insert(first, second);

        assertEquals("Alpha Market", dao.findCustomerWIthID("c1").getName());
        assertEquals("c2", dao.findIfHavePickUser(true).getId());
        // With % wildcards on both sides, only "Beta Kiosk" matches, so one row comes back.
        assertEquals(1, dao.search("%Kiosk%").size());

        // After the flags are cleared no customer is picked, yet both rows remain.
        dao.setCheckedFalse();
        assertNull(dao.findIfHavePickUser(true));
        assertEquals(2, dao.getCustomerCount());
    }
}
