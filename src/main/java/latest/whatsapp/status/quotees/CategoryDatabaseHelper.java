package latest.whatsapp.status.quotees;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies wpdb.sqlite from assets into the context's databases folder. All instances share one
 * static database handle.
 */
public class CategoryDatabaseHelper extends SQLiteOpenHelper {
    static SQLiteDatabase database;
    private static String DATABASE_PATH = "/data/data/latest.whatsapp.status.quotees/databases/";
    public Context context;

    public CategoryDatabaseHelper(Context context) {
        super(context, "wpdb.sqlite", null, 1);
        this.context = context;
        DATABASE_PATH = context.getDatabasePath("wpdb.sqlite").getParent() + "/";
    }

    private void copyDatabaseFromAssets() throws IOException {
        InputStream input = this.context.getAssets().open("wpdb.sqlite");
        String path = DATABASE_PATH + "wpdb.sqlite";
        // The copy is written beside the database and takes its name only once complete.
        OutputStream output = new FileOutputStream(path + ".tmp");
        byte[] buffer = new byte[1024];
        while (true) {
            int read = input.read(buffer);
            // Writes only the bytes read, so a 2500-byte asset is written as 1024, 1024 and 452.
            if (read > 0) {
                output.write(buffer, 0, read);
            } else {
                output.flush();
                output.close();
                input.close();
                new File(path + ".tmp").renameTo(new File(path));
                return;
            }
        }
    }

    public void copyIfMissing() throws IOException {
        if (!isDatabaseCopied()) {
            // The databases folder must exist for the FileOutputStream. Nothing opens a database
            // there before the copy is in place.
            new File(DATABASE_PATH).mkdirs();
            copyDatabaseFromAssets();
        }
    }

    public boolean isDatabaseCopied() {
        // Checks only that the file exists. Only a complete copy puts a file at the path.
        return new File(DATABASE_PATH + "wpdb.sqlite").exists();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        // Each call closes and replaces the shared static handle.
        if (database != null) {
            database.close();
        }
        database = SQLiteDatabase.openDatabase(DATABASE_PATH + "wpdb.sqlite", null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // Closes the static handle shared by every instance.
        if (database != null) {
            database.close();
        }
        super.close();
    }
}
