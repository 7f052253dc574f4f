/*
 * Round-trips a hidden SideSheetBehavior's state through a Parcel by way of SideSheetSavedState.
 * It then checks that SideSheetStateAction moves the behavior to an expanded target but throws
 * IllegalArgumentException for dragging.
 */
package app.sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Parcel;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideSheetStateTest {
    @Test
    public void savedStateRoundTripsAndActionSetsStatesButDragging() {
        SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
        behavior.setState(SideSheetBehavior.STATE_HIDDEN);
        Parcel parcel = Parcel.obtain();
        new SideSheetSavedState(behavior).writeToParcel(parcel, 0);
        // Writing leaves the parcel's position at its end, so it is rewound before CREATOR reads
        // the state back.
        parcel.setDataPosition(0);
        assertEquals(SideSheetBehavior.STATE_HIDDEN, SideSheetSavedState.CREATOR.createFromParcel(parcel).state);
        parcel.recycle();

        View sheet = new View(RuntimeEnvironment.getApplication());
        new SideSheetStateAction(SideSheetBehavior.STATE_EXPANDED, 0, behavior).perform(sheet, null);
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.getState());
        // The same call with STATE_DRAGGING must throw rather than change the state.
        assertThrows(IllegalArgumentException.class,
                () -> new SideSheetStateAction(SideSheetBehavior.STATE_DRAGGING, 0, behavior).perform(sheet, null));
    }
}
