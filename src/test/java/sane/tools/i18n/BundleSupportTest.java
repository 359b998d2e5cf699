/*
 * Starts the example applet through its main method, finds its language Choice and its fourth
 * component, and checks that choosing English relabels that button from German to English.
 */
package sane.tools.i18n;

import static org.junit.Assert.assertEquals;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.event.ItemEvent;

import org.junit.After;
import org.junit.Test;

import sane.WorkstationFixture;
import sane.tools.i18n.example.BundleTestApplet;

public class BundleSupportTest {
	@After
	public void close() {
		WorkstationFixture.closeAll();
	}

	@Test
	public void exampleAppletRelabelsItsButtonsOnALanguageSwitch() {
		BundleTestApplet.main(new String[0]);
		// Takes the last frame that Frame.getFrames returns as the one main opened.
		Frame frame = Frame.getFrames()[Frame.getFrames().length - 1];
		Choice choice = WorkstationFixture.find(frame, Choice.class);
		Button cancel = (Button) WorkstationFixture.find(frame, BundleTestApplet.class).getComponent(3);
		assertEquals("Abbrechen", cancel.getLabel());

		choice.select("English");
		// AWT's Choice.select fires no ItemEvent, so the event is dispatched by hand. The
		// fixture's flush runs before the label is read.
		choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, "English", ItemEvent.SELECTED));
		WorkstationFixture.flush();
		assertEquals("Cancel", cancel.getLabel());
	}
}
