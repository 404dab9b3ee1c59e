/*
 * Abstract UserDao base whose only own code returns the shared immutable empty list.
 */
package x4;

import com.lorvevia.api.db.dao.UserDao;

import java.util.Collections;
import java.util.List;

public abstract class UserDaoImpl implements UserDao {
    public static List emptyList() {
        return Collections.emptyList();
    }
}
