// Stand-in for the host (Minecraft GoalSelector): runs one goal at a time; a goal of higher priority (lower number) takes over.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}

    private final List<Entry> goals = new ArrayList<>();
    /**
     * One goal at a time here; the game runs several at once when their control flags differ.
     */
    @Nullable private Entry running;

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        if (running != null && !running.goal().shouldContinue()) {
            running.goal().stop();
            running = null;
        }
        for (Entry entry : goals) {
            if (entry == running || (running != null && entry.priority() >= running.priority())) break;
            if (entry.goal().canStart()) {
                if (running != null) running.goal().stop();
                running = entry;
                entry.goal().start();
                break;
            }
        }
        if (running != null) running.goal().tick();
    }
}
