package androidx.constraintlayout.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode$Callback;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.os.CancellationSignal$OnCancelListener;
import androidx.core.provider.FontProvider$$ExternalSyntheticLambda0;
import androidx.core.util.Pools$SimplePool;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.DefaultSpecialEffectsController$AnimationInfo;

import com.solvobex.alarmclock.stopwatch.StopWatchHandler;
import com.solvobex.alarmclock.stopwatch.StopWatchState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * Each field's type depends on the constructor used, and every method casts it to that type.
 * Calling a method meant for a different constructor's instance throws ClassCastException.
 */
public final class Cache implements ActionMode$Callback, CancellationSignal$OnCancelListener {
    public static Cache mInstance;
    public Object mOptimizedArrayRowPool;
    public Object mArrayRowPool;
    public Object mSolverVariablePool;
    public Object mIndexedVariables;

    // Kind 5 holds the stopwatch lap state, kind 6 leaves every field empty, any other kind holds solver pools.
    public Cache(int i) {
        if (i == 5) {
            mArrayRowPool = new ArrayList();
            mSolverVariablePool = new ArrayList();
            mIndexedVariables = new ArrayList();
            mOptimizedArrayRowPool = new StopWatchHandler(0);
            return;
        }
        if (i == 6) {
            return;
        }
        // Three pools that each hold up to 256 instances, plus room for 32 variables.
        mOptimizedArrayRowPool = new Pools$SimplePool(256, 1);
        mArrayRowPool = new Pools$SimplePool(256, 1);
        mSolverVariablePool = new Pools$SimplePool(256, 1);
        mIndexedVariables = new SolverVariable[32];
    }

    /**
     * Adapts a framework ActionMode.Callback to appcompat action modes. Fields hold the context,
     * the callback, a list of mode wrappers and a map of menu wrappers.
     */
    public Cache(Context context, ActionMode.Callback callback) {
        this.mArrayRowPool = context;
        this.mOptimizedArrayRowPool = callback;
        this.mSolverVariablePool = new ArrayList();
        this.mIndexedVariables = new SimpleArrayMap();
    }

    /**
     * Holds what onCancel needs to stop one view's effect inside its container.
     */
    public Cache(View view2, ViewGroup viewGroup, DefaultSpecialEffectsController$AnimationInfo animationInfo, DefaultSpecialEffectsController defaultSpecialEffectsController) {
        this.mIndexedVariables = defaultSpecialEffectsController;
        this.mOptimizedArrayRowPool = view2;
        this.mArrayRowPool = viewGroup;
        this.mSolverVariablePool = animationInfo;
    }

    public Cache(FrameLayout frameLayout, TextView textView, TextView textView2, TextClock textClock) {
        this.mOptimizedArrayRowPool = frameLayout;
        this.mArrayRowPool = textView;
        this.mSolverVariablePool = textView2;
        this.mIndexedVariables = textClock;
    }

    /**
     * Built as the lap-state kind on the first call; later calls return that same instance.
     */
    public static Cache getInstance() {
        if (mInstance == null) {
            mInstance = new Cache(5);
        }
        return mInstance;
    }

    /**
     * Matches by identity and skips null entries. A wrapper is added only when none matches, so
     * one mode keeps one wrapper across every callback.
     */
    public final SupportActionModeWrapper getActionModeWrapper(androidx.appcompat.view.ActionMode mode) {
        ArrayList wrappers = (ArrayList) this.mSolverVariablePool;
        int size = wrappers.size();
        for (int i = 0; i < size; i++) {
            SupportActionModeWrapper wrapper = (SupportActionModeWrapper) wrappers.get(i);
            if (wrapper != null && wrapper.mWrappedObject == mode) {
                return wrapper;
            }
        }
        SupportActionModeWrapper wrapper2 = new SupportActionModeWrapper((Context) this.mArrayRowPool, mode);
        wrappers.add(wrapper2);
        return wrapper2;
    }

    public final long getEllapsedTime() {
        return ((Number) ((StateFlowImpl) ((StopWatchHandler) this.mOptimizedArrayRowPool)._elapsedTime).getValue()).longValue();
    }

    public final Menu getMenuWrapper(MenuBuilder menuBuilder) {
        // Caching per MenuBuilder hands create and prepare the same Menu object.
        Menu menu = (Menu) ((SimpleArrayMap) this.mIndexedVariables).getOrDefault(menuBuilder, null);
        if (menu == null) {
            menu = new MenuWrapperICS((Context) this.mArrayRowPool, menuBuilder);
            ((SimpleArrayMap) this.mIndexedVariables).put(menuBuilder, menu);
        }
        return menu;
    }

    /**
     * -1 marks "no value" and gives an empty result. Positions are zero-based and every duplicate
     * is reported, e.g. laps [5, 3, 5] with value 5 give [0, 2].
     */
    public final ArrayList getPositionsOfValue(long valueToFind) {
        ArrayList positions = new ArrayList();
        if (valueToFind != -1) {
            // The list holds Long lap lengths in the order they were recorded.
            Iterator it = ((List) this.mArrayRowPool).stream().iterator();
            Integer i = 0;
            while (it.hasNext()) {
                if (((Long) it.next()).longValue() == valueToFind) {
                    positions.add(i);
                }
                i = Integer.valueOf(i.intValue() + 1);
            }
        }
        return positions;
    }

    public final boolean isRunning() {
        return ((StateFlow) ((StopWatchHandler) this.mOptimizedArrayRowPool).timerState).getValue() == StopWatchState.RUNNING;
    }

    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // Each click wraps the item anew; item wrappers are not cached.
        return ((ActionMode.Callback) this.mOptimizedArrayRowPool).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapperICS((Context) this.mArrayRowPool, (SupportMenuItem) item));
    }

    /**
     * Animation is cleared before the parent ends the transition, and only then is the effect
     * marked complete.
     */
    @Override
    public final void onCancel() {
        ((View) this.mOptimizedArrayRowPool).clearAnimation();
        ((ViewGroup) this.mArrayRowPool).endViewTransition((View) this.mOptimizedArrayRowPool);
        ((DefaultSpecialEffectsController$AnimationInfo) this.mSolverVariablePool).completeSpecialEffect();
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menuBuilder) {
        return ((ActionMode.Callback) this.mOptimizedArrayRowPool).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menuBuilder));
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        ((ActionMode.Callback) this.mOptimizedArrayRowPool).onDestroyActionMode(getActionModeWrapper(mode));
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menuBuilder) {
        return ((ActionMode.Callback) this.mOptimizedArrayRowPool).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menuBuilder));
    }

    public final void resetTimer(Context context) {
        Object value;
        StopWatchHandler handler = (StopWatchHandler) this.mOptimizedArrayRowPool;
        StateFlowImpl timerState = (StateFlowImpl) handler._timerState;
        // Retries until the swap lands, so a concurrent writer cannot leave an older state in
        // place.
        do {
            value = timerState.getValue();
        } while (!timerState.compareAndSet(value, StopWatchState.RESET));
        StateFlowImpl elapsedTime = (StateFlowImpl) handler._elapsedTime;
        Object elapsed;
        do {
            elapsed = elapsedTime.getValue();
        } while (!elapsedTime.compareAndSet(elapsed, 0L));
        ((List) this.mArrayRowPool).clear();
        updateMinMaxLaptimes();
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("laplist").apply();
    }

    public final void startNewLap(Context context) {
        ((List) this.mArrayRowPool).add(Long.valueOf(getInstance().getEllapsedTime()));
        // Elapsed time is read and zeroed on the shared instance, while laps go into this one's
        // list.
        StateFlowImpl elapsedTime = (StateFlowImpl) ((StopWatchHandler) getInstance().mOptimizedArrayRowPool)._elapsedTime;
        Object elapsed;
        do {
            elapsed = elapsedTime.getValue();
        } while (!elapsedTime.compareAndSet(elapsed, 0L));
        updateMinMaxLaptimes();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        int size = ((List) this.mArrayRowPool).size();
        SharedPreferences.Editor edit = defaultSharedPreferences.edit();
        if (size != 0) {
            // Stored as comma-joined numbers, e.g. laps [1200, 950] become "1200,950".
            edit.putString("laplist", TextUtils.join(",", (List) this.mArrayRowPool));
        } else {
            edit.remove("laplist");
        }
        edit.apply();
    }

    /**
     * Replaces earlier field contents. mSolverVariablePool gets the positions of the max lap and
     * mIndexedVariables those of the min. An empty list falls back to -1, so both become empty.
     */
    public final void updateMinMaxLaptimes() {
        List list = (List) this.mArrayRowPool;
        Long none = -1L;
        Optional max = list.stream().max(new FontProvider$$ExternalSyntheticLambda0(2));
        this.mSolverVariablePool = getPositionsOfValue((Long) max.orElse(none));
        Optional min = list.stream().min(new FontProvider$$ExternalSyntheticLambda0(3));
        this.mIndexedVariables = getPositionsOfValue((Long) min.orElse(none));
    }
}
