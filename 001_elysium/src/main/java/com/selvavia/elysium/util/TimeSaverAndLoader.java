package com.selvavia.elysium.util;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.server.MinecraftServer;

public class TimeSaverAndLoader extends class_18 {
    /**
     * Shared static list: all instances read and write the same entries.
     */
    public static ArrayList<PlayerTime> playerTimes = new ArrayList<>();
    public static final String PLAYER_TIME_ID = "playerTimes";

    public static TimeSaverAndLoader get(MinecraftServer server) {

        return server
                .method_3847(class_1937.field_25179).method_17983()
                .method_17924(
                TimeSaverAndLoader::fromNbt, TimeSaverAndLoader::new,
                PLAYER_TIME_ID
        );
    }
    
    private static TimeSaverAndLoader fromNbt(class_2487 compound) {
        TimeSaverAndLoader data = new TimeSaverAndLoader();
        class_2487 playerTimesCompound = compound.method_10562(PLAYER_TIME_ID);

        // Only the compound under each key is read, so the "0", "1", ... key names written by
        // method_75 do not matter. Entries go to the static list, not the returned instance; it is
        // emptied first so that loading again (a new server in the same process) gives no duplicates.
        playerTimes.clear();
        playerTimesCompound.method_10541().forEach(id -> {

            playerTimes.add(
                    new PlayerTime(
                            playerTimesCompound.method_10562(id).method_25926("UUID"),
                            playerTimesCompound.method_10562(id).method_10537("seconds"),
                            playerTimesCompound.method_10562(id).method_10550("day")

                    )
            );

        });

        return data;
    }
    @Override
    public class_2487 method_75(class_2487 compound) {

        class_2487 playerTimesCompound = new class_2487();

        // One-element array, because a local counter cannot be changed inside the lambda.
        int[] index = {0};

        playerTimes.forEach(playerTime -> {

            class_2487 playerT = new class_2487();

            playerT.method_25927("UUID", playerTime.player);
            playerT.method_10544("seconds", playerTime.seconds);
            playerT.method_10569("day", playerTime.day);

            playerTimesCompound.method_10566(String.valueOf(index[0]), playerT);
            index[0]++;
        });

        compound.method_10566(PLAYER_TIME_ID, playerTimesCompound);

        return compound;
    }

    /*
    * Removes all entries whose day of month is not among the last 7 days or today.
    * */
    public static void update() {
        // datesUntil excludes its end, so plusDays(1) brings today in, giving eight dates. If
        // today is the 3rd and last month had 31 days, the set is 27–31 and 1–3. Only the day of
        // month is compared, so an entry from an earlier month with a day in that set is kept.
        Set<Integer> set = LocalDate.now().minusDays(7).datesUntil(LocalDate.now().plusDays(1)).map(LocalDate::getDayOfMonth).collect(Collectors.toSet());
        playerTimes.removeIf(playerTime -> !set.contains(playerTime.day));
    }
}
