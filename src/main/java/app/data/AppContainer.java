/*
 * Holds one shared repository over a database and inserts chat messages through that database's
 * DAO.
 */
package app.data;

import com.lorvevia.api.db.AiFriendDB;
import com.lorvevia.api.db.entity.chat.ChatMsgModel;

/**
 * The local repository over the chat history database.
 */
public class AppContainer {
    private static volatile AppContainer instance;
    private final AiFriendDB db;

    private AppContainer(AiFriendDB db) {
        this.db = db;
    }

    public static AppContainer getInstance(AiFriendDB db) {
        // The database is compared by identity, so passing a second database object replaces the
        // shared repository. The repeat check under the lock stops two threads from each building
        // one.
        if (instance == null || instance.db != db) {
            synchronized (AppContainer.class) {
                if (instance == null || instance.db != db) {
                    instance = new AppContainer(db);
                }
            }
        }
        return instance;
    }

    public void saveChatMsg(ChatMsgModel msg) {
        db.chatDao().insert(msg);
    }
}
