#!/bin/sh
# Runs CraftBukkit 1.8.8 with the plug-in in target/server; its console takes op NAME and stop.
set -e
mkdir -p target/server/plugins
cp target/vanish-1.0.jar target/server/plugins/
cd target/server
echo eula=true > eula.txt
printf 'online-mode=false\nserver-ip=127.0.0.1\n' > server.properties
exec java -cp ~/.m2/repository/com/github/azbh111/craftbukkit-1.8.8/R/craftbukkit-1.8.8-R.jar org.bukkit.craftbukkit.Main --nojline
