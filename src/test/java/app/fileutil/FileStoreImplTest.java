package app.fileutil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The file rules a macro's folder rests on: text written whole or appended, bytes patched in
 * place, folders copied under their own name, renames that only change letter case.
 */
@RunWith(RobolectricTestRunner.class)
public class FileStoreImplTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final FileStoreImpl store = new FileStoreImpl();

    @Test
    public void textIsReplacedOrAppendedAndParentsAreMade() throws Exception {
        String path = new File(folder.getRoot(), "macro/macro.json").getPath();
        store.writeText(path, "{}");
        store.writeTextMode(path, "\n[]", true);
        assertEquals("{}" + System.lineSeparator() + "[]", store.readText(path));
        store.writeTextMode(path, "x", false);
        assertEquals("x", store.readText(path));
    }

    @Test
    public void bytesArePatchedInPlaceAndCutOnlyWhenAsked() throws Exception {
        String path = new File(folder.getRoot(), "data.bin").getPath();
        store.writeBytes(path, new byte[] {1, 2, 3, 4, 5});
        store.writeBytesAt(path, new byte[] {9}, 1, false);
        assertArrayEquals(new byte[] {1, 9, 3, 4, 5}, store.readBytesFromPath(path));
        store.writeBytesAt(path, new byte[] {8}, 2, true);
        assertArrayEquals(new byte[] {1, 9, 8}, store.readBytesFromPath(path));
    }

    @Test
    public void folderIsCopiedUnderItsOwnNameAndDeletedWhole() throws Exception {
        File source = folder.newFolder("game");
        store.writeText(new File(source, "game.json").getPath(), "{}");
        File target = folder.newFolder("backup");
        assertTrue(store.copyRecursively(source, target));
        assertEquals("{}", store.readText(new File(target, "game/game.json").getPath()));
        assertTrue(store.delete(source));
        assertFalse(source.exists());
    }

    @Test
    public void renameChangesLetterCaseButRefusesToOverwrite() throws Exception {
        File file = folder.newFile("game.json");
        File other = folder.newFile("other.json");
        assertTrue(store.renameFile(file, new File(folder.getRoot(), "Game.json")));
        assertTrue(new File(folder.getRoot(), "Game.json").exists());
        assertFalse(store.renameFile(other, new File(folder.getRoot(), "Game.json")));
    }
}
