/*
 * Checks that UserRepo starts empty and that, after two inserts, a new repository over the same
 * application context returns only the second student.
 */
package clg.project.lkc.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserRepoTest {
    private static UserAcc user(String id) {
        UserAcc user = new UserAcc();
        user.id = id;
        // The token is derived from the id, so id 2 gives R-2 and shows which insert's data
        // survived.
        user.token = "R-" + id;
        return user;
    }

    @Test
    public void keepsOnlyTheLastSignedInStudent() {
        UserRepo repo = new UserRepo(RuntimeEnvironment.getApplication());
        assertNull(repo.getUser());
        repo.insert(user("1"));
        repo.insert(user("2"));
        // A separate repository does the read, so the result does not depend on the instance that
        // wrote.
        UserAcc stored = new UserRepo(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("2", stored.id);
        assertEquals("R-2", stored.token);
    }
}
