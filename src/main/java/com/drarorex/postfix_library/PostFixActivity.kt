/*
 * Hosts a navigation graph in a single activity and makes the toolbar the action bar, so its title
 * and Up arrow follow the current destination. onCreate must run first, because it builds the
 * AppBarConfiguration that onSupportNavigateUp reuses later.
 */
package com.drarorex.postfix_library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.drarorex.postfix_library.databinding.ActivityPostFixBinding

class PostFixActivity : AppCompatActivity() {

    /**
     * Built from the whole graph, so only the start destination counts as top level and shows no
     * Up arrow.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityPostFixBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPostFixBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        val navController = findNavController(R.id.nav_host_fragment_content_post_fix)
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /**
     * The nav controller pops its back stack first, and the default activity behaviour runs only
     * when it cannot handle Up.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_post_fix)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
