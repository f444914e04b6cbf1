/*
 * A raw HashSet of seven role names; contains checks against it match exact, case-sensitive
 * strings.
 */
package app.sorting;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StaffRoles {
    public static final Set staffRoles =
            new HashSet(Arrays.asList("sobi_team", "sobi_team_lite", "program_manager", "fleet_manager",
                    "mechanic", "customer_service_manager", "customer_service_staff"));
}
